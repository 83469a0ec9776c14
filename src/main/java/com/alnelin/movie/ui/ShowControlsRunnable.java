/*
 * Runnable that calls setFullScreenFlag(true) on the player activity each time it runs.
 */
package com.alnelin.movie.ui;

class ShowControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    ShowControlsRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        this.activity.setFullScreenFlag(true);
    }
}
