/*
 * Fades the filter layout's background in alongside another animation. On each frame the
 * drawable's alpha is set to 255 times the animator's fraction, whatever property that animator
 * itself drives.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterFadeInListener implements ValueAnimator.AnimatorUpdateListener {
  final HomeDataPageChangeListener pageListener;

  FilterFadeInListener(HomeDataPageChangeListener pageListener) {
    this.pageListener = pageListener;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (pageListener.fragment.mFilterLayout != null) {
      Drawable drawable = pageListener.fragment.mFilterLayout.getBackground();
      if (drawable != null) {
        // For example, a fraction of 0.5 gives (int) 127.5, which is 127; a missing layout or
        // background skips the frame.
        drawable.setAlpha((int) (255 * valueAnimator.getAnimatedFraction()));
        pageListener.fragment.mFilterLayout.setBackground(drawable);
      }
    }
  }
}
