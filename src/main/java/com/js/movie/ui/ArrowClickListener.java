/*
 * Debounced click handler built by the downloading-videos view binding. Each click that gets
 * through the debounce is forwarded, with its view, to the activity's onClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArrowClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;
  ArrowClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(
      View view) {
    activity.onClick(view);
  }
}
