/*
 * Finishes the page-1 width-only transition. When the set ends, it fills the two title views from
 * the fragment's depot titles, fades the movie layer in over 300 ms through the fragment's shared
 * toastAnimator, and fixes the width at the tab width of its page index.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.alnelin.movie.widget.CardPageView;

class MovieLayerAnimListener extends AnimatorListenerAdapter {
  final HomeDataPageChangeListener pageListener;

  final CardPageView widthWrapper;

  final int index;

  MovieLayerAnimListener(HomeDataPageChangeListener pageListener, CardPageView widthWrapper,
      int index) {
    this.pageListener = pageListener;
    this.widthWrapper = widthWrapper;
    this.index = index;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    pageListener.fragment.mTextView1.setText(pageListener.fragment.firstDepotTitle);
    pageListener.fragment.mTextView2.setText(pageListener.fragment.secondDepotTitle);
    // A fade still held in toastAnimator is ended first so the new fade replaces it; the movie
    // layer is hidden then and reappears through MovieLayerStartListener.
    if (pageListener.fragment.toastAnimator != null && pageListener.fragment.toastAnimator.isRunning()) {
      pageListener.fragment.toastAnimator.end();
      pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
    pageListener.fragment.toastAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout, "alpha",
        0f, 1f);
    pageListener.fragment.toastAnimator.addListener(new MovieLayerStartListener(this));
    pageListener.fragment.toastAnimator.setDuration(300);
    pageListener.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
    pageListener.fragment.toastAnimator.start();
    widthWrapper.setWidth(pageListener.fragment.calculateTabWidth(index));
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    // Hides the movie layer while the width animates, so the titles change while it is out of
    // sight.
    pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
  }
}
