package com.js.movie.ui;

import android.view.View;

/**
 * Binding long-click handler for a downloaded-video row. The holder's onLongClick result is
 * returned, and that result decides whether the long click counts as consumed.
 */
class DownloadedVideoLongClickListener implements View .OnLongClickListener {
  final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadedVideoActivity.VideoHolder holder;

  DownloadedVideoLongClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    return this.holder.onLongClick();
  }
}
