/*
 * Debounced click listener that forwards each accepted click's view to TestActivity.testWxPay,
 * built with the activity's view binding.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WxPayClickListener extends DebouncingOnClickListener {
  private final TestActivity_ViewBinding binding;
  private final TestActivity activity;

  WxPayClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.testWxPay(p0);
  }
}
