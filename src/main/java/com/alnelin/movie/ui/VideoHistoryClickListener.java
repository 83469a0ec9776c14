/*
 * Sends a debounced click and its view to VideoHistoryActivity.OnCLick, the same method
 * VideoHistoryAltClickListener calls; Butter Knife drops repeat clicks until clicking is
 * re-enabled.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHistoryClickListener extends DebouncingOnClickListener {
  final VideoHistoryActivity_ViewBinding binding;

  final VideoHistoryActivity activity;

  VideoHistoryClickListener(VideoHistoryActivity_ViewBinding binding,
      VideoHistoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnCLick(view);
  }
}
