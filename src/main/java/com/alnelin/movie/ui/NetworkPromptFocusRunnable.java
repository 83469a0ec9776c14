/*
 * Requests focus for the details activity's network prompt view when run.
 */
package com.alnelin.movie.ui;

class NetworkPromptFocusRunnable implements Runnable {
    final VideoDesActivity activity;

    NetworkPromptFocusRunnable(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mNetworkPrompt.requestFocus();
    }
}
