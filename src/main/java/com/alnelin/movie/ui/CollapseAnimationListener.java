package com.alnelin.movie.ui;

import android.view.animation.Animation;

/**
 * Listener of the synopsis arrow's turn back to 0 degrees. The synopsis is already hidden before the
 * arrow turns, so the animation's events need no action.
 */
class CollapseAnimationListener implements Animation.AnimationListener {

    final VideoDesActivity activity;

    CollapseAnimationListener(VideoDesActivity videoDesActivity) {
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
