/*
 * Sends a debounced click to VideoHistoryActivity.OnCLick with the clicked view;
 * VideoHistoryClickListener targets the same method, so that view separates the two sources.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHistoryAltClickListener extends DebouncingOnClickListener {
  final VideoHistoryActivity_ViewBinding binding;

  final VideoHistoryActivity activity;

  VideoHistoryAltClickListener(VideoHistoryActivity_ViewBinding binding,
      VideoHistoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnCLick(view);
  }
}
