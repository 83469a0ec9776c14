package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ChannelListHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    ChannelListHideListener(VideoPlayerActivity videoPlayerActivity, AnimatorListenerAdapter animatorListenerAdapter) {
        this.activity = videoPlayerActivity;
        this.listener = animatorListenerAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE (4) keeps the layout's space, unlike GONE. The wrapped listener, if any, runs
        // afterwards.
        this.activity.mChannelListLayout.setVisibility(4);
        if (this.listener != null) {
            this.listener.onAnimationEnd(animation);
        }
    }
}
