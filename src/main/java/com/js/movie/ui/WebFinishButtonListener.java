/*
 * Debounced click handler from the web screen's view binding. Each accepted click calls the
 * activity's finish(View) overload with the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebFinishButtonListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;
  final WebActivity activity;
  WebFinishButtonListener(WebActivity_ViewBinding binding, WebActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.finish(view);
  }
}
