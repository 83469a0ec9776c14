/*
 * Fades the filter layout's background out during a page-change animation, as the mirror of the
 * fade-in listener.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterFadeOutListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FilterPageChangeListener owner;
  
  FilterFadeOutListener(FilterPageChangeListener paramFilterPageChangeListener)
  {
    this.owner = paramFilterPageChangeListener;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // If the layout or its background is null, this frame is skipped.
    if (this.owner.fragment.mFilterLayout != null)
    {
      Drawable localDrawable = this.owner.fragment.mFilterLayout.getBackground();
      if (localDrawable != null)
      {
        // Alpha falls from 255 to 0. For example, a fraction of 0.25 gives 255 × 0.75 = 191.25,
        // cast to 191.
        localDrawable.setAlpha((int)(255.0F * (1.0F - paramValueAnimator.getAnimatedFraction())));
        this.owner.fragment.mFilterLayout.setBackground(localDrawable);
      }
    }
  }
}
