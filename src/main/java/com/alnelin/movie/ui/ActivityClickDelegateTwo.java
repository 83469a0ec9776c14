/*
 * Click listener that forwards each click to the player activity's handleCloseAds and ignores the
 * view argument.
 */
package com.alnelin.movie.ui;

import android.view.View;

class ActivityClickDelegateTwo implements View.OnClickListener {
    private final VideoPlayerActivity activity;

    ActivityClickDelegateTwo(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handleCloseAds();
    }
}
