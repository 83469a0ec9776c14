/*
 * Animator listener that writes each animated integer into the offline cache toolbar's bottom
 * margin, one frame at a time.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolbarBottomMarginUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    final OfflineCacheActivity activity;

    ToolbarBottomMarginUpdaterAlt(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator val) {
        // The animated value must be an Integer, as ValueAnimator.ofInt produces; any other type
        // makes the cast throw.
        int value = (Integer) val.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = value;
        // Passing the params back triggers a relayout, which is what actually moves the toolbar.
        activity.mToolBarLayout.setLayoutParams(params);
    }
}
