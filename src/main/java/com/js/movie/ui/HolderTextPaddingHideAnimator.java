/*
 * Shrinks the text's end padding from the check view's layout width to zero over the animation;
 * for example width 60 at fraction 0.25 gives (int) 45.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

final class HolderTextPaddingHideAnimator implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  HolderTextPaddingHideAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    ViewCompat.setPaddingRelative(holder.mText, 0, 0, (int)(holder.mCheck.getLayoutParams().width * (1f - animator.getAnimatedFraction())), 0);
  }
}
