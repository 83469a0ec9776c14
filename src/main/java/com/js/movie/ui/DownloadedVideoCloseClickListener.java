/*
 * Hands a debounced click to the activity's onClick together with the clicked view; the stored
 * binding reference is not read.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class drops quick repeat clicks before doClick runs.
 */
class DownloadedVideoCloseClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedVideoCloseClickListener(
    DownloadedVideoActivity_ViewBinding binding,
    DownloadedVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
