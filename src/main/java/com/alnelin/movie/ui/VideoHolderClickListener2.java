/*
 * Passes a debounced click and its view to VideoMenuActivity.VideoHolder.onClick, shared with
 * VideoHolderAltClickListener, so the holder tells its views apart by that argument.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener2 extends DebouncingOnClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;

  final VideoMenuActivity.VideoHolder holder;

  VideoHolderClickListener2(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick(view);
  }
}
