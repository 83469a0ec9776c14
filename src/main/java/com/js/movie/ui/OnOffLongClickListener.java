/*
 * Long-click listener that returns TestActivity.testOnOff's result, which tells Android whether
 * the long click was consumed.
 */
package com.js.movie.ui;

import android.view.View;

class OnOffLongClickListener implements View.OnLongClickListener {
  private final TestActivity_ViewBinding binding;
  private final TestActivity activity;

  OnOffLongClickListener(TestActivity_ViewBinding binding, TestActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public boolean onLongClick(View p0) {
    return activity.testOnOff();
  }
}
