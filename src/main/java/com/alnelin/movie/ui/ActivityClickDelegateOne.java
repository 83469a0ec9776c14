/*
 * Click listener that forwards each click to the player activity's handleCloseAds and ignores
 * which view was clicked.
 */
package com.alnelin.movie.ui;

import android.view.View;

class ActivityClickDelegateOne implements View.OnClickListener {

    private final VideoPlayerActivity activity;

    ActivityClickDelegateOne(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handleCloseAds();
    }
}
