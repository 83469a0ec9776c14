/*
 * Starts a play-info request for a video id on the downloaded-video screen, fetching on the IO
 * scheduler and delivering the reply on the main thread to VPlayResultSubscriber.
 */
package com.alnelin.movie.ui;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;

class VideoIdLoadTask implements Runnable {
    final DownloadedVideoActivity activity;
    final String url;

    VideoIdLoadTask(DownloadedVideoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // An empty id shows a toast and sends no request.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showToast(activity.activity, "视频id错误");
            return;
        }
        // No second request is started while the activity reports one in flight.
        if (activity.isRequesting()) return;
        activity.videoApi = ServiceFactory.create(VideoApiService.class);
        activity.videoApi.getPlayInfo(url)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VPlayResultSubscriber(this));
    }
}
