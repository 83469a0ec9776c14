/*
 * Animation update listener that slides the downloading activity's toolbar layout by writing each
 * animated value into its bottom margin.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DownloadingToolbarAnimator implements ValueAnimator.AnimatorUpdateListener {
    final DownloadingVideoActivity activity;

    DownloadingToolbarAnimator(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, as from ValueAnimator.ofInt, or this cast
        // fails.
        Integer marginHeight = (Integer) animator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        layoutParams.bottomMargin = marginHeight;
        // The params are set back so the changed margin causes a new layout.
        activity.mToolBarLayout.setLayoutParams(layoutParams);

    }
}
