/*
 * Ends the page-0 switch. When the width and fade set finishes, it starts a separate fade-in of
 * the cache layout, hides the movie layout and fixes the filter width at tabIndex. The cache
 * layout stays hidden while the set runs.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.ViewWidthAnimator;

class FilterSwitchAnimatorListener
  extends AnimatorListenerAdapter
{
  final FilterPageChangeListener owner;
  final ViewWidthAnimator widget;
  
  FilterSwitchAnimatorListener(FilterPageChangeListener paramFilterPageChangeListener, ViewWidthAnimator paramViewWidthAnimator)
  {
    this.owner = paramFilterPageChangeListener;
    this.widget = paramViewWidthAnimator;
  }
  
  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    super.onAnimationEnd(paramAnimator);
    // A fade still running from an earlier switch is jumped to its end and its layout hidden
    // again, so two fades never drive the cache layout at once.
    if ((this.owner.fragment.toastAnimator != null) && (this.owner.fragment.toastAnimator.isRunning()))
    {
      this.owner.fragment.toastAnimator.end();
      this.owner.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }
    // The new fade is stored in toastAnimator, so the next switch can find and end it.
    // FilterFadeInStartListener sets alpha to 0 and makes the layout visible as the fade begins.
    this.owner.fragment.toastAnimator = ObjectAnimator.ofFloat(this.owner.fragment.mCacheLayout, "alpha", new float[] { 0.0F, 1.0F });
    this.owner.fragment.toastAnimator.addListener(new FilterFadeInStartListener(this));
    this.owner.fragment.toastAnimator.setDuration(300L);
    this.owner.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
    this.owner.fragment.toastAnimator.start();
    // The movie layout was faded to transparent by the set and is now taken out of view.
    this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    // Sets the exact final width, even if the animated value stopped short.
    this.widget.setWidth(this.owner.fragment.tabIndex);
  }
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    // Hidden at the start, so only the later fade shows it again.
    this.owner.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
  }
}
