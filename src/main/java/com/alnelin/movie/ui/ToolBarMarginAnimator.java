/*
 * Drives VideoHistoryActivity's toolbar bottom margin from an integer animator, moving the toolbar
 * on each frame.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarMarginAnimator implements ValueAnimator.AnimatorUpdateListener {

    final VideoHistoryActivity activity;

    ToolBarMarginAnimator(VideoHistoryActivity videoHistoryActivity) {
        this.activity = videoHistoryActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, e.g. one built with ofInt, or this cast fails.
        int intValue = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = intValue;
        // Setting the params back asks for a new layout so the margin change shows on screen.
        this.activity.mToolBarLayout.setLayoutParams(params);
    }
}
