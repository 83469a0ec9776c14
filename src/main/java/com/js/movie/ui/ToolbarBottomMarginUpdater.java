/*
 * Animator listener that moves the offline cache toolbar by writing each animated integer into its
 * bottom margin.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolbarBottomMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    final OfflineCacheActivity activity;

    ToolbarBottomMarginUpdater(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator val) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt;
        // otherwise the cast throws.
        int value = (Integer) val.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = value;
        // Setting the params again requests a new layout; editing the margin alone would not move
        // the view.
        activity.mToolBarLayout.setLayoutParams(params);
    }
}
