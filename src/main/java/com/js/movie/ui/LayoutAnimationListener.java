/*
 * Animator callback for the detail screen that makes the ll_selected and v_shadow_bg views visible
 * as the animation starts. This puts them on screen for the whole animation; the end of the
 * animation changes nothing.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LayoutAnimationListener extends AnimatorListenerAdapter {
    final VideoDesActivity activity;

    LayoutAnimationListener(VideoDesActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.ll_selected.setVisibility(View.VISIBLE);
        activity.v_shadow_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
