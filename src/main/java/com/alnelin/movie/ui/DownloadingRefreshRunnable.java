/*
 * Reloads the downloading list of DownloadingVideoActivity each time it is run, for example when
 * posted.
 */
package com.alnelin.movie.ui;

class DownloadingRefreshRunnable implements Runnable {

    final DownloadingVideoActivity activity;

    DownloadingRefreshRunnable(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadDownloadingList();
    }
}
