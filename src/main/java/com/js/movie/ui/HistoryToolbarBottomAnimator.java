/*
 * Animator update listener that writes each animated int into the bottom margin of the history
 * toolbar layout. Setting the params again makes the view relayout; the animator must yield
 * Integer values or the cast fails.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class HistoryToolbarBottomAnimator implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity activity;

  HistoryToolbarBottomAnimator(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    int margin = (Integer)animator.getAnimatedValue();
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)activity.mToolBarLayout.getLayoutParams();
    lp.bottomMargin = margin;
    activity.mToolBarLayout.setLayoutParams(lp);
  }
}
