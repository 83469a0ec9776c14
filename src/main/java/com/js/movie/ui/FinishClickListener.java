/*
 * Debounced click listener that forwards each click's view to TestActivity.finish(View), an
 * overload taking a view, unlike the no-argument Activity.finish.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
  private final TestActivity_ViewBinding binding;
  private final TestActivity activity;

  FinishClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.finish(p0);
  }
}
