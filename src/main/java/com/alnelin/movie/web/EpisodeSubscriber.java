/*
 * Receives the episode list fetched by FetchEpisodesRunnable and decides what to download. It
 * always hides the loading dialog that run showed. With exactly one episode it starts that
 * download directly; with several it opens the cache screen so the user can choose. Any failure
 * ends in a toast.
 */
package com.alnelin.movie.web;

import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.ui.VideoCacheActivity;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EpisodeSubscriber implements Observer<VPlayResult> {
    final FetchEpisodesRunnable owner;

    EpisodeSubscriber(FetchEpisodesRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(VPlayResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        owner.bridge.dismissLoading();
        ToastUtils.showToast(owner.bridge.activity, "获取剧集信息失败");
        WebJsBridge.logger.logException(e);
    }

    @Override
    public void onComplete() {
        WebJsBridge.logger.debug("downloadVideo onCompleted");
    }

    public void handleResult(VPlayResult result) {
        owner.bridge.dismissLoading();
        // A null result, a nonzero status or an empty episode list all count as failure.
        if (result == null || result.getStatus() != 0 || result.getMoves() == null || result.getMoves().size() <= 0) {
            ToastUtils.showToast(owner.bridge.activity, "获取剧集信息失败");
            return;
        }
        if (result.getMoves().size() == 1) {
            VPlayResult.PlayInfo info = result.getMoves().get(0);
            // The single episode's title is passed as the index, so it also keys the duplicate
            // check in startDownload.
            owner.bridge.startDownload(String.valueOf(owner.videoId), String.valueOf(info.getTitle()));
        } else {
            VideoCacheActivity.start(owner.bridge.activity, owner.videoId, result, null, null);
        }
    }
}
