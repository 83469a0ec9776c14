/*
 * Click listener that calls the player activity's handleCloseAds for any click, whatever view it
 * is attached to.
 */
package com.alnelin.movie.ui;

import android.view.View;

class ActivityClickDelegateThree implements View.OnClickListener {
    private final VideoPlayerActivity activity;

    ActivityClickDelegateThree(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handleCloseAds();
    }
}
