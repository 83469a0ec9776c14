/*
 * Finishes hiding the channel list: when the hide animation ends, the list layout becomes
 * invisible and the end event is passed on to an optional wrapped listener.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ChannelListHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    ChannelListHideListener(VideoPlayerActivity activity, AnimatorListenerAdapter animatorListenerAdapter) {
        this.activity = activity;
        this.listener = animatorListenerAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.activity.mChannelListLayout.setVisibility(View.INVISIBLE);
        // The wrapped listener is optional, and a null one only skips the forwarding.
        if (this.listener != null) {
            this.listener.onAnimationEnd(animator);
        }
    }
}
