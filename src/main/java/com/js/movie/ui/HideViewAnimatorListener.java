/*
 * Hides the given view as GONE once its animation ends.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final View view;

    HideViewAnimatorListener(VideoPlayerActivity videoPlayerActivity, View view) {
        this.activity = videoPlayerActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Setting GONE only at the end lets the hide animation play out, because a gone view is
        // not drawn.
        this.view.setVisibility(View.GONE);
    }
}
