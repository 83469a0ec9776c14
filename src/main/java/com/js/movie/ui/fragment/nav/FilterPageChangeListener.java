/*
 * Reacts to page changes in the home pager. It first reports a fixed event code for pages 0 to 4.
 * Then it animates the filter layout's width and cross-fades the movie, cache and filter layouts
 * according to the new page and the previous one, which is kept in fragment.offset. Only one
 * AnimatorSet is live at a time, in fragment.animatorSet. Its end listeners start a second fade in
 * fragment.toastAnimator.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.js.movie.widget.ViewWidthAnimator;
import com.alnelin.AppStartTracker;

class FilterPageChangeListener
  extends ViewPager.SimpleOnPageChangeListener
{
  /**
   * All animation state (animatorSet, toastAnimator, offset, tabIndex and the layouts) lives on
   * this fragment and is shared with the listener classes created here.
   */
  final HomeDataFragment fragment;
  
  FilterPageChangeListener(HomeDataFragment paramHomeDataFragment)
  {
    this.fragment = paramHomeDataFragment;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
    // The scroll state is not used beyond the default handling.
    super.onPageScrollStateChanged(paramInt);
  }
  
  @Override
  public void onPageSelected(int paramInt)
  {
    super.onPageSelected(paramInt);
    // The width wrapper is created for every selection and passed on to the end listener, which
    // sets the final width on that same wrapper.
    ViewWidthAnimator localObject = new ViewWidthAnimator(this.fragment.mFilterLayout);
    // Each of pages 0 to 4 maps to its own fixed code, for example page 2 reports 18. Pages above
    // 4 report nothing.
    switch (paramInt)
    {
    case 0: 
      AppStartTracker.getInstance().reportPlayEvent(1);
      break;
    case 1: 
      AppStartTracker.getInstance().reportPlayEvent(2);
      break;
    case 2: 
      AppStartTracker.getInstance().reportPlayEvent(18);
      break;
    case 3: 
      AppStartTracker.getInstance().reportPlayEvent(3);
      break;
    case 4: 
      AppStartTracker.getInstance().reportPlayEvent(4);
      break;
    default: 
      break;
    }
    switch (paramInt)
    {
    // Page 0 fades out the movie layout and the filter background and shrinks the filter layout to
    // the width held in tabIndex.
    case 0: 
    {
      // A running set has its listeners removed and is cancelled and dropped, so its end handler
      // cannot overwrite the layout state of this switch.
      if ((this.fragment.animatorSet != null) && (this.fragment.animatorSet.isRunning()))
      {
        this.fragment.animatorSet.removeAllListeners();
        this.fragment.animatorSet.cancel();
        this.fragment.animatorSet = null;
      }
      // The movie layout goes from fully opaque to transparent.
      ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this.fragment.mMovieLayout, "alpha", new float[] { 1.0F, 0.0F });
      localObjectAnimator.addUpdateListener(new FilterFadeOutListener(this));
      this.fragment.animatorSet = new AnimatorSet();
      // A single target value makes the width start from whatever the wrapper reports at that
      // moment, so an interrupted animation continues from where it stopped.
      this.fragment.animatorSet.playTogether(new Animator[] { localObjectAnimator, ObjectAnimator.ofInt(localObject, "width", new int[] { this.fragment.tabIndex }) });
      // At the end, the cache layout is faded in and the width is fixed at tabIndex.
      this.fragment.animatorSet.addListener(new FilterSwitchAnimatorListener(this, localObject));
      this.fragment.animatorSet.setDuration(300L);
      this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
      this.fragment.animatorSet.start();
      break;
    }
    case 1: 
    {
      // Coming to page 1 from page 2 or higher only resizes the filter layout. For example, a move
      // from 3 to 1 takes this branch, and a move from 0 to 1 does not.
      if (this.fragment.offset > paramInt)
      {
        // A running set is stopped here in the same way as for page 0.
        if ((this.fragment.animatorSet != null) && (this.fragment.animatorSet.isRunning()))
        {
          this.fragment.animatorSet.removeAllListeners();
          this.fragment.animatorSet.cancel();
          this.fragment.animatorSet = null;
        }
        this.fragment.animatorSet = new AnimatorSet();
        // The target is the measured tab width for page 1, and the start is again the current
        // width.
        this.fragment.animatorSet.playTogether(new Animator[] { ObjectAnimator.ofInt(localObject, "width", new int[] { this.fragment.measureTabsWidth(paramInt) }) });
        // The end listener restores both tab titles, fades in the movie layout and fixes the
        // width.
        this.fragment.animatorSet.addListener(new FilterWidthAnimatorListener(this, localObject, paramInt));
        this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        this.fragment.animatorSet.setDuration(300L);
        this.fragment.animatorSet.start();
        break;
      }
      // This path is taken when the previous page was 0 or 1.
      if ((this.fragment.animatorSet != null) && (this.fragment.animatorSet.isRunning()))
      {
        this.fragment.animatorSet.removeAllListeners();
        this.fragment.animatorSet.cancel();
        this.fragment.animatorSet = null;
      }
      // The cache layout fades out while the update listener fades the filter background in.
      ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this.fragment.mCacheLayout, "alpha", new float[] { 1.0F, 0.0F });
      localObjectAnimator.addUpdateListener(new FilterFadeInListener(this));
      this.fragment.animatorSet = new AnimatorSet();
      // Here the width starts explicitly from tabIndex rather than from the current width, and
      // goes to page 1's measured width.
      this.fragment.animatorSet.playTogether(new Animator[] { localObjectAnimator, ObjectAnimator.ofInt(localObject, "width", new int[] { this.fragment.tabIndex, this.fragment.measureTabsWidth(paramInt) }) });
      // The listener also gets the page position, so the final width can be measured again for it.
      this.fragment.animatorSet.addListener(new SwitchToMovieEndListener(this, localObject, paramInt));
      this.fragment.animatorSet.setDuration(300L);
      this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
      this.fragment.animatorSet.start();
      break;
    }
    default: 
    {
      // Pages 2 and up, as well as any position not handled above, end here.
      if ((this.fragment.animatorSet != null) && (this.fragment.animatorSet.isRunning()))
      {
        this.fragment.animatorSet.removeAllListeners();
        this.fragment.animatorSet.cancel();
        this.fragment.animatorSet = null;
      }
      this.fragment.animatorSet = new AnimatorSet();
      ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this.fragment.mCacheLayout, "alpha", new float[] { 1.0F, 0.0F });
      // The filter-background update listener is used only when coming from page 0. From any other
      // page the cache layout is hidden at once, while its alpha still animates.
      if (this.fragment.offset == 0) {
        localObjectAnimator.addUpdateListener(new FilterAlphaUpdateListener(this));
      } else {
        this.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
      }
      // The width goes from its current value to the measured width of the selected page.
      this.fragment.animatorSet.playTogether(new Animator[] { localObjectAnimator, ObjectAnimator.ofInt(localObject, "width", new int[] { this.fragment.measureTabsWidth(paramInt) }) });
      this.fragment.animatorSet.addListener(new MovieSwitchEndListener(this, localObject, paramInt));
      this.fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
      this.fragment.animatorSet.setDuration(300L);
      this.fragment.animatorSet.start();
      break;
    }
    }
    // Recorded last, so every branch above compares against the previous page and not the new one.
    this.fragment.offset = paramInt;
  }
}
