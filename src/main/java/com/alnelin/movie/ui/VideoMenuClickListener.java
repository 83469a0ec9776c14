/*
 * Debounced click listener that passes the clicked view to VideoMenuActivity.onClick;
 * VideoMenuAltClickListener shares this target, so only the view argument tells them apart.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;

  final VideoMenuActivity activity;

  VideoMenuClickListener(VideoMenuActivity_ViewBinding binding,
      VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
