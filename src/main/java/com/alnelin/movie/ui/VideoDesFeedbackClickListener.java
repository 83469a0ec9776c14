/*
 * Forwards a debounced click, with its view, to VideoDesActivity.clickFeedback; Butter Knife's
 * DebouncingOnClickListener base drops further clicks until the current one has been processed.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesFeedbackClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesFeedbackClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickFeedback(view);
  }
}
