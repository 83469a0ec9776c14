/*
 * Each run passes the activity and its toolbar layout field to the ActivityLauncher singleton's
 * animateView, always with the fixed argument 23.
 */
package com.js.movie.ui;

import com.js.movie.util.ActivityLauncher;

class VideoHistoryLayoutRunnable implements Runnable {
    final VideoHistoryActivity activity;

    VideoHistoryLayoutRunnable(VideoHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.getInstance().animateView(
                activity,
                activity.mToolBarLayout,
                23
        );
    }
}
