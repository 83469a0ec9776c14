/*
 * Gets the movie layout ready for its fade-in when the follow-up animator that
 * FilterWidthAnimatorListener starts begins to run.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class FilterLayoutShowListener
  extends AnimatorListenerAdapter
{
  final FilterWidthAnimatorListener parent;
  
  FilterLayoutShowListener(FilterWidthAnimatorListener paramFilterWidthAnimatorListener)
  {
    this.parent = paramFilterWidthAnimatorListener;
  }
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    // Alpha is zeroed before the view is made visible, so the fade starts from transparent and
    // does not flash.
    ViewCompat.setAlpha(this.parent.owner.fragment.mMovieLayout, 0.0F);
    this.parent.owner.fragment.mMovieLayout.setVisibility(View.VISIBLE);
  }
}
