/*
 * Runnable that reports buffering with argument 2, then asks the launcher to show something for
 * the activity, anchored on its episode list, with argument 23.
 */
package com.js.movie.ui;

import com.js.movie.util.ActivityLauncher;
import com.alnelin.AppStartTracker;

final class DelayedEpisodeLoadTask implements Runnable {
    final VideoDesActivity activity;

    DelayedEpisodeLoadTask(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppStartTracker.getInstance().reportBuffering(2);
        ActivityLauncher.getInstance().show(activity, activity.mRvEpisode, 23);
    }
}
