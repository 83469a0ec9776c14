/*
 * Routes a click to the activity's clickPlayVideo handler, the same one PlayVideoClickListener
 * calls, with ButterKnife's debouncing base dropping rapid repeats.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PlayVideoAltClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  PlayVideoAltClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPlayVideo(view);
  }
}
