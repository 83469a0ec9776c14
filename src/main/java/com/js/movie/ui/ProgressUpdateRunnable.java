/*
 * Sets the update bar to the percentage after a round trip through the listener's DecimalFormat,
 * which rounds it to that pattern, e.g. 33.3333 to 33.33 under 0.00.
 */
package com.js.movie.ui;

class ProgressUpdateRunnable implements Runnable {

    final DownloadProgressListener2 listener;
    final float progress;

    ProgressUpdateRunnable(DownloadProgressListener2 listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (listener.activity.updateWindow.mUpdateProgress != null) {
            listener.activity.updateWindow.mUpdateProgress
                    .setProgress(
                            Float.parseFloat(listener.format.format(progress)));
        }
    }
}
