/*
 * Task that moves input focus to the detail activity's network prompt view when it runs.
 */
package com.js.movie.ui;

class FocusNetworkPromptRunnable implements Runnable {
    final VideoDesActivity activity;

    FocusNetworkPromptRunnable(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mNetworkPrompt.requestFocus();
    }
}
