/*
 * Runs on the main thread after downloadVideo posts it. It checks the video id and claims the
 * loading dialog as a busy flag. It then fetches the episode list on the IO scheduler and hands
 * the result to EpisodeSubscriber on the main thread.
 */
package com.alnelin.movie.web;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;

class FetchEpisodesRunnable implements Runnable {
    final WebJsBridge bridge;
    final String videoId;

    FetchEpisodesRunnable(WebJsBridge bridge, String videoId) {
        this.bridge = bridge;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        if (StringUtils.isEmpty(videoId)) {
            ToastUtils.showToast(bridge.activity, "视频id错误");
            return;
        }
        // True means a fetch is already in progress. Otherwise the dialog is now showing, and
        // EpisodeSubscriber must hide it.
        if (bridge.ensureNotParsing()) {
            return;
        }

        bridge.apiService = ServiceFactory.create(VideoApiService.class);
        bridge.apiService.fetchEpisodes(videoId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new EpisodeSubscriber(this));
    }
}
