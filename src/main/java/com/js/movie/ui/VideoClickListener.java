/*
 * Debounced click handler built by the video player view binding. Each accepted click goes to the
 * activity's onVideoClick along with the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;
  VideoClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.onVideoClick(view);
  }
}
