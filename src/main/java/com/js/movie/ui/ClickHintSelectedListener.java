/*
 * Routes a click to the activity's clickHintSelectedView handler, with ButterKnife's debouncing
 * base dropping repeat clicks that land before its posted re-enable.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClickHintSelectedListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  ClickHintSelectedListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickHintSelectedView(view);
  }
}
