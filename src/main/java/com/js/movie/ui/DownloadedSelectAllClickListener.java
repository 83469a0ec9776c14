/*
 * Debounced click handler created by the downloaded-videos view binding. Each accepted click calls
 * selectOrUnselectAllItems on the activity and passes it the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedSelectAllClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;
  DownloadedSelectAllClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.selectOrUnselectAllItems(view);
  }
}
