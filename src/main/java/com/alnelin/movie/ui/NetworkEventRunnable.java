package com.alnelin.movie.ui;

/**
 * Runs after a network change has settled: reloads the downloading list, so each row shows the
 * state its download is in now.
 */
class NetworkEventRunnable implements Runnable {
    final DownloadingVideoActivity activity;

    NetworkEventRunnable(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadDownloadingList();
    }
}
