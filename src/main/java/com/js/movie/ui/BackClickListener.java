/*
 * Debounced click listener, built from a TestActivity view binding and activity, that forwards
 * each accepted click's view to the activity's back method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  private final TestActivity_ViewBinding binding;
  private final TestActivity activity;

  BackClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.back(p0);
  }
}
