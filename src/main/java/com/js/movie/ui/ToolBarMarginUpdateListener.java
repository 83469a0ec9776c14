/*
 * Animates the downloaded-videos toolbar by writing each animated integer value into its layout's
 * bottom margin.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadedVideoActivity activity;

    ToolBarMarginUpdateListener(DownloadedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values; any other type fails this cast.
        int margin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.mToolBarLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = margin;
        // Passing the params back through setLayoutParams makes the new margin take effect in the
        // next layout.
        this.activity.mToolBarLayout.setLayoutParams(marginLayoutParams);
    }
}
