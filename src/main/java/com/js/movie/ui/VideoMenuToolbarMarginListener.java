/*
 * On each animation frame, sets the toolbar layout's bottom margin to the animator's current int
 * value, so the toolbar moves with the animation.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class VideoMenuToolbarMarginListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoMenuActivity activity;

    VideoMenuToolbarMarginListener(VideoMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires an int animator; a float animator would make this cast throw
        // ClassCastException.
        int newValue = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = newValue;
        // Reassigning the params triggers a relayout, so the new margin shows on this frame.
        activity.mToolBarLayout.setLayoutParams(params);
    }
}
