/*
 * Makes the given view visible when its animation starts, so the animation can be seen from its
 * first frame.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final View view;

    ShowViewAnimatorListener(VideoPlayerActivity videoPlayerActivity, View view) {
        this.activity = videoPlayerActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationEnd(animator);
        // Making the view visible at the start of the animation is the mirror of the hide
        // listener, which sets GONE only at the end.
        this.view.setVisibility(View.VISIBLE);
    }
}
