package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoPlayerChannelShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    VideoPlayerChannelShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Same sequence as the episode layout: the layout is shown at animation start, becomes
     * focusable in touch mode and asks for focus.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        activity.mChannelListLayout.setVisibility(View.VISIBLE);
        activity.mChannelListLayout.setFocusableInTouchMode(true);
        activity.mChannelListLayout.setFocusable(true);
        activity.mChannelListLayout.requestFocusFromTouch();
        activity.mChannelListLayout.requestFocus();
        activity.mChannelListLayout.requestLayout();
    }
}
