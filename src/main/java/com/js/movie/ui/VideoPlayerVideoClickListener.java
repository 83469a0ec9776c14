/*
 * Debounced click handler from the video player view binding. Every click that gets through is
 * routed, with its view, to the activity's onVideoClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerVideoClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;
  VideoPlayerVideoClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.onVideoClick(view);
  }
}
