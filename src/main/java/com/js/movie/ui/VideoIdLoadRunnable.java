/*
 * Requests play information for a video id from MovieService on the IO scheduler. The result is
 * delivered to VPlayResultObserver2 on the main thread for the downloaded-videos activity.
 */
package com.js.movie.ui;

import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;

class VideoIdLoadRunnable implements Runnable {
    final DownloadedVideoActivity activity;
    final String url;

    VideoIdLoadRunnable(DownloadedVideoActivity downloadedVideoActivity, String s){
        this.activity = downloadedVideoActivity;
        this.url = s;
    }

    @Override
    public void run() {
        // An empty id shows an error toast and sends no request.
        if (StringUtil.isEmpty(url)){
            ToastUtil.show(activity.context, "视频id错误");
            return;
        }
        // No request is sent while the activity reports that it is busy.
        if (activity.isBusy() == true)
            return;
        // Each run creates a new service and stores it on the activity.
        activity.movieService = ServiceFactory2.create(MovieService.class);
        activity.movieService.getPlayResult(url).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VPlayResultObserver2(this));
    }
}
