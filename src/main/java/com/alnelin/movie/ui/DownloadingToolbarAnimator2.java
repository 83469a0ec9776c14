/*
 * Moves the downloading screen's toolbar by setting its bottom margin to each animated value,
 * frame by frame.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DownloadingToolbarAnimator2 implements ValueAnimator.AnimatorUpdateListener {
    DownloadingToolbarAnimator2(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator built from int values; an animator built from float values
        // would throw ClassCastException here.
        int animatorValue = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        layoutParams.bottomMargin = animatorValue;
        // The params object is reassigned so that the view is laid out again with the new margin.
        activity.mToolBarLayout.setLayoutParams(layoutParams);
    }

    final DownloadingVideoActivity activity;
}
