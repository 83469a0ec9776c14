/*
 * Click handler that leaves the player by calling exitPlayer(false) on the owning activity,
 * without setting a result.
 */
package com.alnelin.movie.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    CloseClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitPlayer(false);
    }
}
