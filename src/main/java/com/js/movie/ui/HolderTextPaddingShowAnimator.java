/*
 * Grows the text's end padding from zero up to the check view's layout width over the animation;
 * for example width 60 at fraction 0.25 gives (int) 15.
 */
package com.js.movie.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

final class HolderTextPaddingShowAnimator implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  HolderTextPaddingShowAnimator(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    ViewCompat.setPaddingRelative(holder.mText, 0, 0, (int)(holder.mCheck.getLayoutParams().width * animator.getAnimatedFraction()), 0);
  }
}
