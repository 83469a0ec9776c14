/*
 * Shows VideoDesActivity's selection panel and its shadow background as soon as the animation
 * starts, so both are visible for its whole run; the end callback only calls the base class and
 * hides nothing.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SelectedViewAnimatorListener extends AnimatorListenerAdapter {
    
    final VideoDesActivity activity;
    
    SelectedViewAnimatorListener(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }
    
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
