/*
 * Timer task that refreshes the media controller's progress display, but only while the player
 * view reports that it is playing.
 */
package com.alnelin.movie.ui;

import java.util.TimerTask;

class ControllerRefreshTask extends TimerTask {
    final VideoPlayerActivity activity;

    ControllerRefreshTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        if (this.activity.mPlayerView.isPlaying()) {
            this.activity.mediaController.updateProgress();
        }
    }
}
