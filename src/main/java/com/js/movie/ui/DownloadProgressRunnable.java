/*
 * Sets the install window's progress bar on the UI thread with a percentage worked out by
 * ApkDownloadCallback.
 */
package com.js.movie.ui;

class DownloadProgressRunnable implements Runnable {
    final ApkDownloadCallback parent;
    final float progress;

    DownloadProgressRunnable(ApkDownloadCallback callback, float calculateProgress) {
        this.parent = callback;
        this.progress = calculateProgress;
    }

    @Override
    public void run() {
        if (parent.activity.installUpdateWindow.mUpdateProgress != null) {
            // Formatting and parsing again rounds the value to the callback's pattern. For
            // example, a one-decimal pattern turns 33.333 into 33.3.
            parent.activity.installUpdateWindow.mUpdateProgress.setProgress(Float.parseFloat(parent.decimalFormat.format(progress)));
        }
    }
}
