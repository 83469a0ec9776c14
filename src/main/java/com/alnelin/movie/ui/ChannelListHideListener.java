/*
 * Animator callback that finishes hiding the channel list. When an animation ends, it makes the
 * list layout invisible and then forwards the end event to an optional chained listener.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ChannelListHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    ChannelListHideListener(VideoPlayerActivity videoPlayerActivity, AnimatorListenerAdapter animatorListenerAdapter) {
        this.activity = videoPlayerActivity;
        this.listener = animatorListenerAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.mChannelListLayout.setVisibility(View.INVISIBLE);
        // The chained listener is optional, and null skips forwarding.
        if (this.listener != null) {
            this.listener.onAnimationEnd(animation);
        }
    }
}
