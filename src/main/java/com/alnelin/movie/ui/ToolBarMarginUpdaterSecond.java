/*
 * Animates the bottom margin of OfflineCacheActivity's toolbar layout by applying each value of a
 * ValueAnimator.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarMarginUpdaterSecond implements ValueAnimator.AnimatorUpdateListener {

    final OfflineCacheActivity activity;

    ToolBarMarginUpdaterSecond(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example from ofInt; floats would fail this
        // cast. Setting the params again makes the layout re-measure.
        int bottomMargin = (int) valueAnimator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        activity.mToolBarLayout.setLayoutParams(layoutParams);
    }
}
