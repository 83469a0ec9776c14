/*
 * On each animation frame, copies the animator's current value into the toolbar layout's bottom
 * margin, sliding the toolbar as the value changes.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class VideoMenuToolbarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoMenuActivity activity;

    VideoMenuToolbarAnimListener(VideoMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator built from ints, e.g. ValueAnimator.ofInt(0, 120); a frame
        // value of 60 gives a 60 px bottom margin.
        int newValue = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = newValue;
        // Setting the params again makes the view request a layout; changing the params object
        // alone would not move the toolbar.
        activity.mToolBarLayout.setLayoutParams(params);
    }
}
