/*
 * Handles the play-info reply requested by VideoIdLoadTask: the loading indicator is hidden in
 * every case, then a usable result opens VideoCacheActivity for the task's URL and anything else
 * shows a failure toast.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VPlayResultSubscriber implements Observer<VPlayResult> {
    final VideoIdLoadTask task;

    VPlayResultSubscriber(VideoIdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VPlayResult value) {
        handleResult(value);
    }

    @Override
    public void onError(Throwable e) {
        task.activity.hideLoading();
        ToastUtils.showToast(task.activity.activity, "获取剧集信息失败");
    }

    @Override
    public void onComplete() {
    }

    public void handleResult(VPlayResult value) {
        task.activity.hideLoading();

        // Usable means non-null, status 0 and at least one entry in getMoves(); anything else gets
        // the same toast as a stream error.
        if (value == null || value.getStatus() != 0 || value.getMoves() == null || value.getMoves().size() <= 0) {
            ToastUtils.showToast(task.activity.activity, "获取剧集信息失败");
            return;
        }
        VideoCacheActivity.start(task.activity.activity, task.url, value, null, null);
    }
}
