package com.js.movie.ui;

import android.view.View;

/**
 * Calls the activity's closeAds whenever the view this listener is attached to is clicked.
 */
class PlayerClickListenerC implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayerClickListenerC(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.closeAds();
    }
}
