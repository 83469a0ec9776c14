/*
 * Loads play information for one video id. An empty id shows an error toast and stops; otherwise a
 * MovieService request is made and its result goes to PlayResultObserver.
 */
package com.js.movie.ui;

import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;

class PlayResultLoader implements Runnable {
    final String videoId;
    final MainActivity activity;

    PlayResultLoader(MainActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        if (StringUtil.isEmpty(videoId)) {
            ToastUtil.show(activity.context, "视频id错误");
            return;
        }
        // A fresh service is created on every run and kept in the activity's configService field.
        activity.configService = ServiceFactory2.create(MovieService.class);
        // Work is subscribed on IoScheduler.io and observed on MainScheduler.mainThread, so the
        // observer's callbacks run on the latter scheduler.
        activity.configService.getPlayResult(videoId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlayResultObserver(this));
    }
}
