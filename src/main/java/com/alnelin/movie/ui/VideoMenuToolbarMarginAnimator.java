/*
 * Same per-frame step as VideoMenuToolbarMarginAltAnimator: each animation update sets
 * mToolBarLayout's bottom margin to the animated integer value.
 */
package com.alnelin.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class VideoMenuToolbarMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
  final VideoMenuActivity activity;

  VideoMenuToolbarMarginAnimator(VideoMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int i = (int) animation.getAnimatedValue();
    // The cast assumes the toolbar's parent gives it MarginLayoutParams.
    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    // Changing the field alone does not relayout; setLayoutParams below is what triggers it.
    layoutParams.bottomMargin = i;
    activity.mToolBarLayout.setLayoutParams(layoutParams);
  }
}
