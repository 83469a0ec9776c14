package com.js.movie.ui;

import android.view.View;

/**
 * Closes the ads on the player screen when the view it is set on is clicked, by calling the
 * activity's closeAds.
 */
class PlayerClickListenerA implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayerClickListenerA(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.closeAds();
    }
}
