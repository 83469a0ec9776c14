/*
 * Debounced click listener, built from a VideoCacheActivity binding and activity, that passes each
 * accepted click's view to the activity's click method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheClickListener extends DebouncingOnClickListener {
  private final VideoCacheActivity_ViewBinding binding;
  private final VideoCacheActivity activity;

  CacheClickListener(VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.click(p0);
  }
}
