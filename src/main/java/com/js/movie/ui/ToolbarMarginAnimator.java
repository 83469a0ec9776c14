/*
 * Copies each animated integer into the bottom margin of the activity's toolbar layout, moving the
 * toolbar as the animation runs.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ToolbarMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    final DownloadingVideoActivity activity;

    ToolbarMarginAnimator(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values and the layout params must be
        // MarginLayoutParams, or these casts throw ClassCastException.
        int margin = (Integer) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        // Setting the params back requests a new layout; changing the field alone would not.
        activity.mToolBarLayout.setLayoutParams(layoutParams);
    }
}
