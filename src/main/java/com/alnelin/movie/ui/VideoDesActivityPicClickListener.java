/*
 * Forwards a debounced click from a view wired by VideoDesActivity_ViewBinding to the activity's
 * onActivityPicClick handler.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesActivityPicClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesActivityPicClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is dropped here, because onActivityPicClick takes no arguments.
    this.activity.onActivityPicClick();
  }
}
