/*
 * Animator listener that makes the given view VISIBLE when the animation starts, so the view is on
 * screen for the whole animation.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewShowAnimatorListener extends AnimatorListenerAdapter {

    private final VideoPlayerActivity activity;
    private final View view;

    ViewShowAnimatorListener(VideoPlayerActivity videoPlayerActivity, View view) {
        this.activity = videoPlayerActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.VISIBLE);
    }
}
