/*
 * Posted to the UI thread by MainDownloadListener to move the progress bar in the force-update
 * window.
 */
package com.alnelin.movie.ui;

class DownloadProgressRunnable implements Runnable {
    final MainDownloadListener outer;
    final float progress;

    DownloadProgressRunnable(MainDownloadListener outer, float progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (outer.activity.forceUpdateWindow.mUpdateProgress != null) {
            // Formatting with the listener's DecimalFormat and parsing back rounds the percentage
            // to that format's precision before setProgress.
            outer.activity.forceUpdateWindow.mUpdateProgress.setProgress(Float.parseFloat(outer.format.format(progress)));

        }
    }
}
