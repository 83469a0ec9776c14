/*
 * Mirror of the fade-in: on each frame the filter layout's background alpha is set from the
 * animator's fraction, going from opaque at the start to transparent at the end.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
  final HomeDataPageChangeListener pageListener;

  FilterFadeOutListener(HomeDataPageChangeListener pageListener) {
    this.pageListener = pageListener;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (pageListener.fragment.mFilterLayout != null) {
      Drawable drawable = pageListener.fragment.mFilterLayout.getBackground();
      if (drawable != null) {
        // For example, a fraction of 0.2 gives 0.8 * 255 = 204; a missing layout or background
        // skips the frame.
        drawable.setAlpha((int) ((1 - valueAnimator.getAnimatedFraction()) * 255));
        pageListener.fragment.mFilterLayout.setBackground(drawable);
      }
    }
  }
}
