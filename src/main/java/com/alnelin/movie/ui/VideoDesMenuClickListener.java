/*
 * Butter Knife click listener that passes the clicked view to VideoDesActivity.onVideoMenu; its
 * debouncing base drops clicks repeated before the main thread re-enables them.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesMenuClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;

  final VideoDesActivity activity;

  VideoDesMenuClickListener(VideoDesActivity_ViewBinding binding,
      VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onVideoMenu(view);
  }
}
