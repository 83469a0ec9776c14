/*
 * Debounced click listener that passes the clicked view to VideoMenuActivity.onClick;
 * VideoMenuClickListener does the same, so the view argument separates the two sources.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuAltClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;

  final VideoMenuActivity activity;

  VideoMenuAltClickListener(VideoMenuActivity_ViewBinding binding,
      VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
