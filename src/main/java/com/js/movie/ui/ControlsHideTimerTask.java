/*
 * Timer task that hides the controls only when the player view reports them showing, so a run
 * while they are hidden does nothing.
 */
package com.js.movie.ui;

import java.util.TimerTask;

class ControlsHideTimerTask extends TimerTask {
    final VideoPlayerActivity activity;

    ControlsHideTimerTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.mPlayerView.isControlsShowing()) {
            this.activity.mediaController.hideControls();
        }
    }
}
