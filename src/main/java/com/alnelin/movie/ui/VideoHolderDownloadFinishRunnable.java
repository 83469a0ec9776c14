/*
 * Reloads the offline-cache activity's data when run; posted to the UI thread after a download
 * finishes.
 */
package com.alnelin.movie.ui;

class VideoHolderDownloadFinishRunnable implements Runnable {

    final VideoHolderDownloadListener listener;

    VideoHolderDownloadFinishRunnable(VideoHolderDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.activity.refreshData();
    }
}
