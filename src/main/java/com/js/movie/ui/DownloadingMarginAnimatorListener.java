/*
 * Moves DownloadingVideoActivity's toolbar layout as an animator runs by setting its bottom margin
 * to each animated value.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DownloadingMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadingVideoActivity activity;

    DownloadingMarginAnimatorListener(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects an integer animator; a float-valued one would throw here.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = value;
        // The params are set again so the new margin is applied and a layout pass is requested.
        activity.mToolBarLayout.setLayoutParams(marginLayoutParams);
    }
}
