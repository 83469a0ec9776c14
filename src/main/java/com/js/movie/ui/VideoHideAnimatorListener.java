/*
 * End-of-animation hook for the player screen. It makes mDeviceListLayout invisible, then passes
 * the end event on to an optional wrapped listener.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoHideAnimatorListener extends AnimatorListenerAdapter {

    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter listener;

    VideoHideAnimatorListener(VideoPlayerActivity activity, AnimatorListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The layout is hidden before the wrapped listener runs, so that listener already sees it
        // invisible.
        activity.mDeviceListLayout.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
