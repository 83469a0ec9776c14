/*
 * Finishes the page-0 transition. When the width and movie-layer fade set ends, it fades the cache
 * layer in over 300 ms through the fragment's shared toastAnimator and hides the movie layer.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.alnelin.movie.widget.CardPageView;

class CacheLayerAnimListener extends AnimatorListenerAdapter {
  final HomeDataPageChangeListener pageListener;

  final CardPageView widthWrapper;

  CacheLayerAnimListener(HomeDataPageChangeListener pageListener, CardPageView widthWrapper) {
    this.pageListener = pageListener;
    this.widthWrapper = widthWrapper;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // A fade still running from an earlier transition is ended first, which jumps it to its final
    // value, so that toastAnimator holds only the new fade.
    if (pageListener.fragment.toastAnimator != null && pageListener.fragment.toastAnimator.isRunning()) {
      pageListener.fragment.toastAnimator.end();
      pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }
    pageListener.fragment.toastAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mCacheLayout, "alpha", 0f,
        1f);
    pageListener.fragment.toastAnimator.addListener(new CacheLayerStartListener(this));
    pageListener.fragment.toastAnimator.setDuration(300);
    pageListener.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
    pageListener.fragment.toastAnimator.start();
    pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    // Applies selectedIndex to the width once more after the set's width animation stops.
    widthWrapper.setWidth(pageListener.fragment.selectedIndex);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    // Keeps the cache layer hidden for the whole outgoing animation.
    pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
  }
}
