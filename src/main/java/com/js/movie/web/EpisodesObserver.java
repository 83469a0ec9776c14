/*
 * Receives the episode list that FetchEpisodesRunnable fetched and decides the next step on the
 * main thread. A single episode is downloaded at once through WebJsBridge.startDownload, several
 * open the episode picker activity, and a failed or empty result shows an error toast. Both the
 * result and error paths dismiss the loading dialog that checkParsing showed before the fetch.
 */
package com.js.movie.web;

import com.js.movie.bean.VPlayResult;
import com.js.movie.ui.VideoCacheActivity;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EpisodesObserver implements Observer<VPlayResult> {
    final FetchEpisodesRunnable owner;

    EpisodesObserver(FetchEpisodesRunnable owner) {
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
        owner.bridge.cancelParsing();
        ToastUtil.show(owner.bridge.activity, "获取剧集信息失败");
        WebJsBridge.logger.error(e);
    }

    @Override
    public void onComplete() {
        WebJsBridge.logger.info("downloadVideo onCompleted");
    }

    /**
     * Dismisses the loading dialog first so it closes whichever branch runs.
     */
    public void handleResult(VPlayResult result) {
        owner.bridge.cancelParsing();
        // Only status 0 with at least one episode counts as success; a null result, any other
        // status or an empty list all end in the error toast.
        if (result != null && result.getStatus() == 0 && result.getMoves() != null && result.getMoves().size() > 0) {
            if (result.getMoves().size() == 1) {
                VPlayResult.PlayInfo info = result.getMoves().get(0);
                // The only episode's title becomes the episode index that startDownload uses for
                // the duplicate check and the movie fetch.
                String episode = String.valueOf(info.getTitle());
                owner.bridge.startDownload(String.valueOf(owner.videoId),episode);
            } else {
                VideoCacheActivity.start(owner.bridge.activity, owner.videoId, result, null, null);
            }
        } else {
            ToastUtil.show(owner.bridge.activity, "获取剧集信息失败");
        }
    }
}
