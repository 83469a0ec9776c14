/*
 * Takes the result of an address-parse request for VideoHistoryActivity and hands it to the
 * activity for playback, stamping it with the value given at construction. Both the error path and
 * the result path hide the loading indicator first. A failure toast appears on a stream error or
 * when playFromResult returns false.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddressParseObserver implements Observer<MovieResult> {

    /**
     * Copied into the result's msg through setLastDuration before playback is attempted.
     */
    final int lastDuration;
    final VideoHistoryActivity activity;

    AddressParseObserver(VideoHistoryActivity videoHistoryActivity, int i) {
        this.activity = videoHistoryActivity;
        this.lastDuration = i;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleAddressResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtils.showToast(activity.appContext, "解析地址失败");
    }

    @Override
    public void onComplete() {
    }

    public void handleAddressResult(MovieResult movieResult) {
        activity.hideLoading();
        if (movieResult != null) {
            movieResult.getMsg().setLastDuration(this.lastDuration);
        }
        if (!activity.playFromResult(movieResult)) {
            ToastUtils.showToast(activity.appContext, "解析地址失败");
        }
    }
}
