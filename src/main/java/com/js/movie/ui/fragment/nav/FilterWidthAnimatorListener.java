/*
 * Ends the width-only switch to page 1 from a higher page. When the resize finishes, it restores
 * both tab titles, fades the movie layout back in through toastAnimator and sets the filter width
 * to the measured tab width for the stored position. The movie layout is hidden while the resize
 * runs.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.ViewWidthAnimator;

class FilterWidthAnimatorListener
  extends AnimatorListenerAdapter
{
  final FilterPageChangeListener owner;
  final ViewWidthAnimator widget;
  final int position;
  
  FilterWidthAnimatorListener(FilterPageChangeListener paramFilterPageChangeListener, ViewWidthAnimator paramViewWidthAnimator, int paramInt)
  {
    this.owner = paramFilterPageChangeListener;
    this.widget = paramViewWidthAnimator;
    this.position = paramInt;
  }
  
  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    super.onAnimationEnd(paramAnimator);
    // The tab titles are set back from the fragment's stored first and second titles.
    this.owner.fragment.mTextView1.setText(this.owner.fragment.firstTabTitle);
    this.owner.fragment.mTextView2.setText(this.owner.fragment.secondTabTitle);
    // A fade still running from an earlier switch is ended, and the movie layout is hidden again,
    // before a new fade is started, so only one fade acts on it.
    if ((this.owner.fragment.toastAnimator != null) && (this.owner.fragment.toastAnimator.isRunning()))
    {
      this.owner.fragment.toastAnimator.end();
      this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
    // The movie layout goes from 0 to 1 alpha. FilterLayoutShowListener zeroes its alpha and makes
    // it visible when this fade starts.
    this.owner.fragment.toastAnimator = ObjectAnimator.ofFloat(this.owner.fragment.mMovieLayout, "alpha", new float[] { 0.0F, 1.0F });
    this.owner.fragment.toastAnimator.addListener(new FilterLayoutShowListener(this));
    this.owner.fragment.toastAnimator.setDuration(300L);
    this.owner.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
    this.owner.fragment.toastAnimator.start();
    // The width is measured again for the stored position and set exactly, so the final size
    // matches the tabs even if the animation was cut short.
    this.widget.setWidth(this.owner.fragment.measureTabsWidth(this.position));
  }
  
  @Override
  public void onAnimationStart(Animator paramAnimator)
  {
    super.onAnimationStart(paramAnimator);
    // The layout is hidden for the whole resize and only reappears through the fade started at the
    // end.
    this.owner.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
  }
}
