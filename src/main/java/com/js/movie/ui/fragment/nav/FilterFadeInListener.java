/*
 * Fades the filter layout's background in while a page-change animation runs, by tying the
 * background alpha to the animation's progress.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterFadeInListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final FilterPageChangeListener owner;
  
  FilterFadeInListener(FilterPageChangeListener paramFilterPageChangeListener)
  {
    this.owner = paramFilterPageChangeListener;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // A null layout or background skips this frame.
    if (this.owner.fragment.mFilterLayout != null)
    {
      Drawable localDrawable = this.owner.fragment.mFilterLayout.getBackground();
      if (localDrawable != null)
      {
        // The fraction runs from 0 to 1, so alpha rises from 0 to 255. For example, a fraction of
        // 0.5 gives (int)127.5 = 127.
        localDrawable.setAlpha((int)(255.0F * paramValueAnimator.getAnimatedFraction()));
        this.owner.fragment.mFilterLayout.setBackground(localDrawable);
      }
    }
  }
}
