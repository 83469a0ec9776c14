/*
 * Passes fade animation events to a popup: a starting fade notifies the window, and a cancelled
 * fade puts the content view back at full opacity.
 */
package com.alnelin.movie.widget.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 渐隐渐显动画的监听
 */
class FadeAnimatorListener extends AnimatorListenerAdapter {
  /**
   * No constructor sets this, so it must be assigned before the animator runs.
   */
  BasePopupWindow popupWindow;

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    popupWindow.onFadeStart();
  }

  @Override public void onAnimationCancel(Animator animation) {
    super.onAnimationCancel(animation);
    popupWindow.contentView.setAlpha(1.0F);
  }
}
