/*
 * Each run passes the activity and its recycler view field to the ActivityLauncher singleton's
 * animateView, always with the same third argument, 23.
 */
package com.js.movie.ui;

import com.js.movie.util.ActivityLauncher;

class DownloadedVideoLayoutRunnable implements Runnable {
    final DownloadedVideoActivity activity;

    DownloadedVideoLayoutRunnable(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.getInstance().animateView(
                activity,
                activity.mRecycleView,
                23
        );
    }
}
