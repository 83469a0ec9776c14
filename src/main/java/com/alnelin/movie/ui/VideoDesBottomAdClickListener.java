/*
 * Forwards a debounced click, with its view, to VideoDesActivity.clickBottomAd; the Butter Knife
 * base class ignores repeat clicks until the main thread re-enables clicking.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesBottomAdClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesBottomAdClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickBottomAd(view);
  }
}
