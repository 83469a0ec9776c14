package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding click handler. It passes a debounced click to
 * DownloadingVideoActivity.onClick with the clicked view.
 */
class DownloadingClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;

  DownloadingClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
