/*
 * RxJava observer for a play-address lookup from MyFragment. It stamps the lastDuration given at
 * creation onto the result's message and passes the result to hasPlayableSource, toasting a parse
 * failure when that returns false or when the request errors.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyFragmentPlayObserver implements Observer {
    final MyFragment fragment;
    final int lastDuration;

    MyFragmentPlayObserver(MyFragment myFragment, int i) {
        this.fragment = myFragment;
        this.lastDuration = i;
    }

    @Override
    public void onSubscribe(Disposable p0) {
    }

    @Override
    public void onNext(Object data) {
        handleMovieResult((MovieResult) data);
    }

    @Override
    public void onError(Throwable e) {
        // runIfActivityActive runs on both the error and the success path before anything else,
        // and the error toast is shown even when the fragment is not added.
        fragment.runIfActivityActive();
        ToastUtils.showToast("解析播放地址失败");
    }

    @Override
    public void onComplete() {
    }

    /**
     * Copies lastDuration onto the message before handing the result over. A false return from
     * hasPlayableSource shows the failure toast.
     */
    public void handleMovieResult(MovieResult result) {
        if (fragment.isAdded()) {
            fragment.runIfActivityActive();
            // A null result skips the stamping but is still passed to hasPlayableSource.
            if (result != null) {
                result.getMsg().setLastDuration(lastDuration);
            }
            if (!fragment.hasPlayableSource(result)) {
                ToastUtils.showToast("解析播放地址失败");
            }
        }
    }
}
