/*
 * Forwards each click let through by ButterKnife's debouncing base class to
 * VideoCacheActivity.click with the tapped view; listeners 2 and 3 call the same method.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheClickListener1 extends DebouncingOnClickListener {
  final VideoCacheActivity activity;
  final VideoCacheActivity_ViewBinding injectionClass;

  VideoCacheClickListener1 (VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
    this.injectionClass = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
