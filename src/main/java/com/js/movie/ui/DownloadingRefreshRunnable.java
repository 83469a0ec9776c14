/*
 * Runnable whose only job is to call refreshList on the downloading video activity.
 */
package com.js.movie.ui;

class DownloadingRefreshRunnable implements Runnable {
    final DownloadingVideoActivity activity;

    DownloadingRefreshRunnable(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList();
    }
}
