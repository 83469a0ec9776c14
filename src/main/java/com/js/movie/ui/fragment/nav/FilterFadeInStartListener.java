/*
 * Gets the cache layout ready for its fade-in when the follow-up animator starts.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class FilterFadeInStartListener
  extends AnimatorListenerAdapter
{
  final FilterSwitchAnimatorListener parent;
  
  FilterFadeInStartListener(FilterSwitchAnimatorListener paramFilterSwitchAnimatorListener)
  {
    this.parent = paramFilterSwitchAnimatorListener;
  }
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    // Alpha is set to zero before the view is made visible, so it cannot show at full opacity
    // before the first fade-in frame.
    ViewCompat.setAlpha(this.parent.owner.fragment.mCacheLayout, 0.0F);
    this.parent.owner.fragment.mCacheLayout.setVisibility(View.VISIBLE);
  }
}
