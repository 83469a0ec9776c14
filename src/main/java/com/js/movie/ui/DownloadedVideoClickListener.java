package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding click handler. It passes a debounced click on a downloaded-video row to that
 * row's holder, so clicks arriving before the debounce resets are dropped.
 */
class DownloadedVideoClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadedVideoActivity.VideoHolder holder;

  DownloadedVideoClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick(view);
  }
}
