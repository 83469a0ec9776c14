/*
 * Applies each animated integer value as the bottom margin of the downloaded-video screen's
 * toolbar layout, so an integer ValueAnimator slides the toolbar.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolbarMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadedVideoActivity activity;

    ToolbarMarginUpdateListener(DownloadedVideoActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast fails.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.mToolBarLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = intValue;
        // Setting the params again makes the layout pick up the new margin; changing the field
        // alone does not request a new layout.
        this.activity.mToolBarLayout.setLayoutParams(marginLayoutParams);
    }
}
