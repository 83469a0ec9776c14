/*
 * Debounced click listener for a VideoMenuActivity list item holder; it passes the clicked view to
 * the holder's own onClick, the same method VideoHolderClickListener2 uses.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderAltClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;

  final VideoMenuActivity.VideoHolder holder;

  VideoHolderAltClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick(view);
  }
}
