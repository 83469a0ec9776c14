/*
 * Passes a debounced click and its view to VideoDesActivity.clickPlayVideo, the same method
 * VideoDesPlayClickListener calls, so the view argument is what separates the two sources.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesPlayAltClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesPlayAltClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickPlayVideo(view);
  }
}
