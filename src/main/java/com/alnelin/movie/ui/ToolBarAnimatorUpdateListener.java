/*
 * Drives the download screen's toolbar animation by copying each animated integer into the
 * toolbar's bottom margin.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolBarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final DownloadedVideoActivity activity;

    ToolBarAnimatorUpdateListener(DownloadedVideoActivity downloadedVideoActivity) {
        this.activity = downloadedVideoActivity;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Update bottom margin
        int value = (int) animation.getAnimatedValue();
        // The animator must produce Integer values and the toolbar must have MarginLayoutParams,
        // or the casts throw.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout
                .getLayoutParams();
        layoutParams.bottomMargin = value;
        // Setting the params again requests a new layout, which editing the margin alone does not
        // do.
        activity.mToolBarLayout.setLayoutParams(layoutParams);
    }
}
