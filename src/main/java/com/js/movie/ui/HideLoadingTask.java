/*
 * Runnable that hides the activity's loading indicator whenever it is posted or run.
 */
package com.js.movie.ui;

final class HideLoadingTask implements Runnable {
    final VideoDesActivity activity;

    HideLoadingTask(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
