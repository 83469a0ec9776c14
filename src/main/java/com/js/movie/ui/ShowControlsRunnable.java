/*
 * Runnable that shows the player controls by calling setControlsVisible(true) when it runs.
 */
package com.js.movie.ui;

class ShowControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    ShowControlsRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setControlsVisible(true);
    }
}
