/*
 * When run, reports status 2 to StatsReporter and then has ShareHelper show the episode list for
 * VideoDesActivity on its episode RecyclerView, passing 23.
 */
package com.alnelin.movie.ui;

import com.alnelin.StatsReporter;
import com.alnelin.movie.util.ShareHelper;

class ShowEpisodeListRunnable implements Runnable {

    final VideoDesActivity activity;

    ShowEpisodeListRunnable(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void run() {
        StatsReporter.getInstance().reportStatus(2);
        ShareHelper.getInstance().showEpisodeList(activity, activity.mRvEpisode, 23);
    }
}
