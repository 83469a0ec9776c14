/*
 * Makes the quality menu visible as its animation starts, so the menu can be seen while it
 * animates in instead of only after the animation ends.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerHdMenuShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    VideoPlayerHdMenuShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mHdMenu.setVisibility(View.VISIBLE);
    }
}
