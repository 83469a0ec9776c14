/*
 * Debounced click handler built by the view binding of a downloading-video row. Each accepted
 * click is passed, with its view, to that row holder's onClick method.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener3 extends DebouncingOnClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadingVideoActivity.VideoHolder holder;
  VideoHolderClickListener3(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder){
    this.binding = binding;
    this.holder = holder;
  }
  @Override
  public void doClick(
      View view) {
    holder.onClick(view);
  }
}
