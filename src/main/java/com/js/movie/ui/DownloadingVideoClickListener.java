package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding click handler. It passes a debounced click on a downloading-video row to
 * that row's holder.
 */
class DownloadingVideoClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadingVideoActivity.VideoHolder holder;

  DownloadingVideoClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick(view);
  }
}
