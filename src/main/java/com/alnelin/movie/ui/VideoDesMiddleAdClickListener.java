/*
 * Hands a debounced click and its view to VideoDesActivity.clickMiddleAd; the binding and activity
 * references are fixed at construction and held for the listener's lifetime.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesMiddleAdClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesMiddleAdClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickMiddleAd(view);
  }
}
