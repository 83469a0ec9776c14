/*
 * Animation update listener that moves the downloaded-video toolbar by writing each animated value
 * into its bottom margin.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarMarginListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadedVideoActivity activity;

    ToolBarMarginListener(DownloadedVideoActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer, so this listener fits only an int-valued
        // animator.
        int curValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = curValue;
        // Setting the params again makes the view request a new layout, which applies the changed
        // margin.
        this.activity.mToolBarLayout.setLayoutParams(params);
    }
}
