/*
 * Handles a play-address lookup started from MyFragment. It hides the fragment's loading dialog,
 * stamps the duration given at construction onto the result's msg as its last duration, and shows
 * a failure toast when the fragment finds no playable URL.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyFragmentPlayObserver implements Observer<MovieResult> {
    final MyFragment fragment;
    final int duration;

    MyFragmentPlayObserver(MyFragment myFragment, int i) {
        this.fragment = myFragment;
        this.duration = i;
    }

    @Override
    public void onError(Throwable e) {
        // An error hides the dialog even when the fragment is detached.
        this.fragment.hideLoadingDialog();
        ToastUtil.show("解析播放地址失败");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleMovieResult(movieResult);
    }

    public void handleMovieResult(MovieResult result) {
        // Results that arrive after the fragment is detached are dropped, with the dialog left as
        // it is.
        if (this.fragment.isAdded()) {
            this.fragment.hideLoadingDialog();
            if (result != null) {
                result.getMsg().setLastDuration(this.duration);
            }
            if (!this.fragment.hasPlayableUrl(result)) {
                ToastUtil.show("解析播放地址失败");
            }
        }
    }
}
