/*
 * Sets VideoHistoryActivity's toolbar bottom margin to each integer value an animator produces,
 * moving the toolbar frame by frame.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarMarginAnimatorAlt implements ValueAnimator.AnimatorUpdateListener {

    final VideoHistoryActivity activity;

    ToolBarMarginAnimatorAlt(VideoHistoryActivity videoHistoryActivity) {
        this.activity = videoHistoryActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an animator that yields Integer values, such as one from ofInt, or this cast
        // throws.
        int intValue = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = intValue;
        // Writing the params back triggers a new layout, which makes the new margin visible.
        activity.mToolBarLayout.setLayoutParams(params);
    }
}
