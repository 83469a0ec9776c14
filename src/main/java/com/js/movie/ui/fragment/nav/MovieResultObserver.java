/*
 * Takes a parsed movie result for a HomeDataFragment and closes the loading indicator. It copies
 * the duration given at construction into the result's message and asks the fragment to play it. A
 * fixed error toast appears when play is refused or the stream reports an error.
 */
package com.js.movie.ui.fragment.nav;

import com.js.movie.bean.MovieResult;
import com.js.movie.ui.MainActivity;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer {
    final int duration;
    final HomeDataFragment fragment;

    MovieResultObserver(HomeDataFragment homedatafragment, int i) {
        fragment = homedatafragment;
        duration = i;
    }

    public void handleResult(MovieResult movieresult) {
        // A detached fragment has no activity, so the result is dropped without touching any UI.
        if (fragment.getActivity() == null) {
            return;
        }
        ((MainActivity) fragment.getActivity()).dismissLoading();
        if (movieresult != null) {
            movieresult.getMsg().setLastDuration(duration);
        }
        // playIfPlayable is reached even with a null result, and a false return leads to the error
        // toast.
        if (!fragment.playIfPlayable(movieresult)) {
            ToastUtil.showToast(fragment.context, "\u89E3\u6790\u5730\u5740\u5931\u8D25");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (((MainActivity) fragment.getActivity()) != null && fragment.context != null) {
            ((MainActivity) fragment.getActivity()).dismissLoading();
            ToastUtil.showToast(fragment.context, "\u89E3\u6790\u5730\u5740\u5931\u8D25");
        }
    }

    @Override
    public void onNext(Object obj) {
        handleResult((MovieResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
