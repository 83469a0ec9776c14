/*
 * Debounced click listener that hands each accepted click's view to VideoDepotActivity.onClick;
 * DebouncingOnClickListener calls doClick only for clicks it does not drop.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepotClickOne extends DebouncingOnClickListener {
  private final VideoDepotActivity_ViewBinding binding;
  private final VideoDepotActivity activity;

  DepotClickOne(VideoDepotActivity_ViewBinding binding, VideoDepotActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onClick(p0);
  }
}
