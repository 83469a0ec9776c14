package com.alnelin.movie.ui.fragment.nav;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.ui.MainActivity;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * onNext casts each value to MovieResult, and any other type throws ClassCastException.
 */
class HomeDataMovieObserver implements Observer {
    final HomeDataFragment homeFragment;
    final int duration;

    HomeDataMovieObserver(HomeDataFragment homeFragment, int duration) {
        this.homeFragment = homeFragment;
        this.duration = duration;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        handleResult((MovieResult) value);
    }

    /**
     * This also checks context, because the toast needs it.
     */
    @Override
    public void onError(Throwable e) {
        if (homeFragment.getActivity() != null && homeFragment.context != null) {
            ((MainActivity) homeFragment.getActivity()).hideLoading();
            ToastUtils.showToast(homeFragment.context, "解析地址失败");
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * The duration is set before hasPlayableUrl so the check sees it. A null result skips that
     * step but still goes to the check.
     */
    public void handleResult(MovieResult result) {
        // the fragment may have been detached before the result arrived
        if (homeFragment.getActivity() == null) {
            return;
        }
        ((MainActivity) homeFragment.getActivity()).hideLoading();
        if (result != null) {
            result.getMsg().setLastDuration(duration);
        }
        if (!homeFragment.hasPlayableUrl(result)) {
            ToastUtils.showToast(homeFragment.context, "解析地址失败");
        }
    }

}
