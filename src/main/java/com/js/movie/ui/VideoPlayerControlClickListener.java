/*
 * Debounced click handler built by the video player view binding. Every click that passes the
 * debounce is sent, with its view, to the activity's OnClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerControlClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;
  final VideoPlayerActivity activity;
  VideoPlayerControlClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.OnClick(view);
  }
}
