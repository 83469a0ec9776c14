package com.alnelin.movie.ui;

import android.view.animation.Animation;

/**
 * Listener of the synopsis arrow's turn to 180 degrees. The synopsis is already shown before the
 * arrow turns, and fillAfter keeps the arrow turned, so the animation's events need no action.
 */
class ExpandAnimationListener implements Animation.AnimationListener {

    final VideoDesActivity activity;

    ExpandAnimationListener(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
