/*
 * Handles the playback-info response for FetchPlayInfoRunnable: the loading indicator is hidden
 * first on every outcome, then the video cache screen opens or a failure toast appears.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver implements Observer<VPlayResult> {

    final FetchPlayInfoRunnable runnable;

    PlayResultObserver(FetchPlayInfoRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VPlayResult vPlayResult) {
        showPlayResult(vPlayResult);
    }

    @Override
    public void onError(Throwable e) {
        // An error hides loading before the toast so the indicator is not left spinning.
        runnable.activity.hideLoading();
        ToastUtils.showToast(runnable.activity.activity, "获取剧集信息失败");
    }

    @Override
    public void onComplete() {
    }

    public void showPlayResult(VPlayResult playResult) {
        runnable.activity.hideLoading();
        // Checks run in order and short-circuit: null, status not 0, null moves or an empty moves
        // list all give the same failure toast.
        if (playResult == null || playResult.getStatus() != 0 || playResult.getMoves() == null || playResult.getMoves().size() <= 0) {
            ToastUtils.showToast(runnable.activity.activity, "获取剧集信息失败");
        } else {
            VideoCacheActivity.start(runnable.activity.activity, runnable.videoId, playResult, null, null);
        }
    }
}
