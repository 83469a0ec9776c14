/*
 * Requests playback info for one video id and reports the result back to MainActivity through
 * PlayResultObserver, which opens the cache screen or shows a toast.
 */
package com.alnelin.movie.ui;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;

class FetchPlayInfoRunnable implements Runnable {

    final MainActivity activity;
    final String videoId;

    FetchPlayInfoRunnable(MainActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        // An empty id stops the request here and only shows a toast; no service is created.
        if (StringUtils.isEmpty(videoId)) {
            ToastUtils.showToast(activity.activity, "视频id错误");
        } else {
            activity.dataService = ServiceFactory.create(VideoApiService.class);
            // The request runs on the IO scheduler and the observer is called on the main thread,
            // since it touches views.
            activity.dataService.fetchPlayInfo(videoId)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new PlayResultObserver(this));
        }
    }
}
