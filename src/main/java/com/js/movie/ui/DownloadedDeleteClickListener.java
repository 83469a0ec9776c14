/*
 * ButterKnife binding click handler. Its debounced click is passed to
 * DownloadedVideoActivity.deleteAllSelectedItems with the clicked view, and repeat clicks arriving
 * before the debounce resets are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedDeleteClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedDeleteClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.deleteAllSelectedItems(view);
  }
}
