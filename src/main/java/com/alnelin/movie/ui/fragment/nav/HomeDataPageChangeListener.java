/*
 * Handles page changes in the home data pager. Each selection reports a category stat, then runs a
 * 300 ms AnimatorSet that resizes the filter layout through a CardPageView wrapper and fades the
 * cache or movie layer, chosen from the new position and the previous one. The set is stored on
 * the fragment so the next selection can cancel it, and its end listener then starts a second fade
 * through the fragment's toastAnimator.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.alnelin.StatsReporter;
import com.alnelin.movie.widget.CardPageView;

class HomeDataPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final HomeDataFragment fragment;

  HomeDataPageChangeListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    super.onPageScrollStateChanged(state);
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    // A new wrapper is made for each selection; ObjectAnimator drives its width property by
    // calling setWidth on it.
    CardPageView cardPageView = new CardPageView(fragment.mFilterLayout);
    // Pages 0 to 4 report stat ids 1, 2, 18, 3 and 4, and any later page reports nothing.
    switch (position) {
      case 0:
        StatsReporter.getInstance().reportCategoryStat(1);
        break;
      case 1:
        StatsReporter.getInstance().reportCategoryStat(2);
        break;
      case 2:
        StatsReporter.getInstance().reportCategoryStat(18);
        break;
      case 3:
        StatsReporter.getInstance().reportCategoryStat(3);
        break;
      case 4:
        StatsReporter.getInstance().reportCategoryStat(4);
        break;
    }
    // Each branch strips listeners from a running set and cancels it first, so its end callback
    // and animators cannot swap layers after the new transition starts.
    switch (position) {
      case 0:
        if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
          fragment.animatorSet.removeAllListeners();
          fragment.animatorSet.cancel();
          fragment.animatorSet = null;
        }
        // Page 0 fades the movie layer out while the filter background fades out and the width
        // moves to selectedIndex; CacheLayerAnimListener then fades the cache layer in.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fragment.mMovieLayout, "alpha",
            1f, 0f);
        alphaAnimator.addUpdateListener(new FilterFadeOutListener(this));

        fragment.animatorSet = new AnimatorSet();
        fragment.animatorSet.playTogether(alphaAnimator, ObjectAnimator.ofInt(cardPageView, "width",
            fragment.selectedIndex));
        fragment.animatorSet.addListener(new CacheLayerAnimListener(this, cardPageView));
        fragment.animatorSet.setDuration(300);
        fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        fragment.animatorSet.start();
        break;

      case 1:
        // When coming back from a later page, for example from page 3 to page 1, loadedCount 3 >
        // 1, so only the width changes and MovieLayerAnimListener fades the movie layer in.
        if (fragment.loadedCount > position) {
          if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
            fragment.animatorSet.removeAllListeners();
            fragment.animatorSet.cancel();
            fragment.animatorSet = null;
          }
          fragment.animatorSet = new AnimatorSet();
          fragment.animatorSet.playTogether(
              ObjectAnimator.ofInt(cardPageView, "width", fragment.calculateTabWidth(position)));
          fragment.animatorSet.addListener(new MovieLayerAnimListener(this, cardPageView, position));
          fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
          fragment.animatorSet.setDuration(300);
          fragment.animatorSet.start();
        } else {
          if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
            fragment.animatorSet.removeAllListeners();
            fragment.animatorSet.cancel();
            fragment.animatorSet = null;
          }
          // When coming from page 0 or reselecting page 1, the cache layer fades out while the
          // filter background fades in and the width runs from selectedIndex to the page-1 tab
          // width.
          ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha",
              1f, 0f);
          alphaAnimator2.addUpdateListener(new FilterFadeInListener(this));
          fragment.animatorSet = new AnimatorSet();
          fragment.animatorSet.playTogether(
              alphaAnimator2,
              ObjectAnimator.ofInt(cardPageView, "width", fragment.selectedIndex, fragment.calculateTabWidth(position)));
          fragment.animatorSet.addListener(new CacheToMovieFadeListener(this, cardPageView, position));
          fragment.animatorSet.setDuration(300);
          fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
          fragment.animatorSet.start();
        }
        break;
      default:
        if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
          fragment.animatorSet.removeAllListeners();
          fragment.animatorSet.cancel();
          fragment.animatorSet = null;
        }

        fragment.animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", 1f, 0f);

        // Only a move away from page 0 attaches the filter update listener; coming from any other
        // page hides the cache layer at once.
        if (fragment.loadedCount == 0) {
          alphaAnimator3.addUpdateListener(new FilterAlphaUpdateListener(this));
        } else {
          fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        }

        fragment.animatorSet.playTogether(alphaAnimator3, ObjectAnimator.ofInt(cardPageView, "width", fragment.calculateTabWidth(position)));
        fragment.animatorSet.addListener(new CacheHideFadeListener(this, cardPageView, position));

        fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        fragment.animatorSet.setDuration(300);
        fragment.animatorSet.start();
        break;
    }
    // Saved after the switch, because the branches above compare against the previous position.
    fragment.loadedCount = position;
  }
}
