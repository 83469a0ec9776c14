/*
 * Handles the episode list fetched for download in VideoDesActivity. A result with status 0 and a
 * non-empty moves list opens VideoCacheActivity with the video id, the result, and lastVideo's
 * type and title. Every other outcome, including a stream error, hides the loading indicator and
 * shows the failure toast.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver2 implements Observer<VPlayResult> {
    final VideoDesActivity activity;

    PlayResultObserver2(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VPlayResult vPlayResult) {
        handlePlayResult(vPlayResult);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtils.showToast(activity.activity, "获取剧集信息失败");
        activity.LOG.logException(e);
    }

    @Override
    public void onComplete() {
        activity.LOG.debug("downloadVideo onCompleted");
    }

    public void handlePlayResult(VPlayResult vPlayResult) {
        // Nothing is done once the activity is destroyed, not even hiding the loader.
        if (activity.isDestroyed()) {
            return;
        }
        activity.hideLoading();
        if (vPlayResult == null || vPlayResult.getStatus() != 0) {
            ToastUtils.showToast(activity.activity, "获取剧集信息失败");
            return;
        }
        // A null moves list is treated the same as an empty one.
        if (vPlayResult.getMoves() == null || vPlayResult.getMoves().size() <= 0) {
            ToastUtils.showToast(activity.activity, "获取剧集信息失败");
        } else if (vPlayResult.getMoves().size() > 0) {
            // When lastVideo is null, the type keeps this fixed label and the title stays null
            // when passed on.
            String type = "剧集";
            String title = null;
            if (activity.lastVideo != null) {
                type = activity.lastVideo.getType();
            }
            if (activity.lastVideo != null) {
                title = activity.lastVideo.getTitle();
            }
            VideoCacheActivity.start(activity.activity, activity.videoId + "",
                    vPlayResult, type, title);
        } else {
            ToastUtils.showToast(activity.activity, "获取剧集信息失败");
        }
    }
}
