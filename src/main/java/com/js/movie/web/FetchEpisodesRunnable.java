/*
 * WebJsBridge.downloadVideo posts this to the main thread. It fetches the episode list for one
 * video id on the IO scheduler and hands the result to an EpisodesObserver on the main scheduler.
 */
package com.js.movie.web;

import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;

class FetchEpisodesRunnable implements Runnable {
    final WebJsBridge bridge;
    final String videoId;

    FetchEpisodesRunnable(WebJsBridge bridge, String videoId) {
        this.bridge = bridge;
        this.videoId = videoId;
    }

    /**
     * 剧集解析
     */
    @Override
    public void run() {
        // An empty id only shows a toast, and no request is made.
        if (StringUtil.isEmpty(videoId)) {
            ToastUtil.show(bridge.activity, "视频id错误");
        } else {
            // A popup already showing counts as a parse in progress, so this call is dropped;
            // otherwise checkParsing shows the loading dialog that EpisodesObserver later
            // dismisses.
            if (bridge.checkParsing()) return;
            // Stored on the bridge, so it replaces whatever service an earlier fetch or
            // startDownload left there.
            bridge.downloadService = ServiceFactory2.create(MovieService.class);
            bridge.downloadService.fetchEpisodes(videoId)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(new EpisodesObserver(this));
        }
    }
}
