/*
 * Routes a click to the activity's goBack handler, with ButterKnife's debouncing base dropping
 * repeat clicks that land before its posted re-enable.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GoBackClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  GoBackClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goBack(view);
  }
}
