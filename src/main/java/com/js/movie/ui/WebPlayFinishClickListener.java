/*
 * Debounced click handler from the web play screen's view binding. Each accepted click calls that
 * activity's finish(View) with the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebPlayFinishClickListener extends DebouncingOnClickListener {
  final WebPlayActivity_ViewBinding binding;
  final WebPlayActivity activity;
  WebPlayFinishClickListener(WebPlayActivity_ViewBinding binding, WebPlayActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.finish(view);
  }
}
