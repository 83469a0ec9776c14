/*
 * Per-frame animator callback that writes the current animated value into the bottom margin of
 * VideoMenuActivity's toolbar layout.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class VideoMenuToolbarMarginAltAnimator implements ValueAnimator.AnimatorUpdateListener {
  final VideoMenuActivity activity;

  VideoMenuToolbarMarginAltAnimator(VideoMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast needs an animator producing Integer values, as ValueAnimator.ofInt does; a float
    // animator would throw ClassCastException here.
    int i = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    layoutParams.bottomMargin = i;
    // Setting the params again requests a new layout, so the margin change shows on this frame.
    activity.mToolBarLayout.setLayoutParams(layoutParams);
  }
}
