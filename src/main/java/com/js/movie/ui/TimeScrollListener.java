/*
 * Scrolls the time menu strip so that a given tab starts at its left edge, once layout has given
 * the tab a real position.
 */
package com.js.movie.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class TimeScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final VideoDepotActivity activity;
  private final TextView tabView;

  TimeScrollListener(VideoDepotActivity activity, TextView tabView) {
    this.activity = activity;
    this.tabView = tabView;
  }

  @Override
  public void onGlobalLayout() {
    // Removed before scrolling so this runs on the first layout pass only, and not on every later
    // one.
    tabView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.mTimeMenuRecycle.scrollTo(tabView.getLeft(), 0);
  }
}
