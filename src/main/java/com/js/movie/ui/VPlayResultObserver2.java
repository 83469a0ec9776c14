/*
 * Observes the play-result request started by VideoIdLoadRunnable. It hides the downloaded-videos
 * activity's loading indicator, then opens VideoCacheActivity or shows a failure toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.VPlayResult;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VPlayResultObserver2 implements Observer{
    final VideoIdLoadRunnable parentTask;

    VPlayResultObserver2(VideoIdLoadRunnable parentTask){
        this.parentTask = parentTask;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The observer is untyped, so each item is cast to VPlayResult.
        onPlayResultLoaded((VPlayResult) o);
    }

    @Override
    public void onError(Throwable e) {
        parentTask.activity.hideLoading();
        ToastUtil.show(parentTask.activity.context, "获取剧集信息失败");
    }

    @Override
    public void onComplete() {

    }

    public void onPlayResultLoaded(VPlayResult result){
        parentTask.activity.hideLoading();
        // The cache screen opens only for status 0 with at least one entry in getMoves. A null
        // result, any other status or an empty list shows the same failure text as onError.
        if (result != null && result.getStatus() == 0 && result.getMoves() != null && result.getMoves().size() > 0) {
            VideoCacheActivity.start(parentTask.activity.context, parentTask.url, result, null, null);
        } else {
            ToastUtil.show(parentTask.activity.context, "获取剧集信息失败");
        }
    }
}
