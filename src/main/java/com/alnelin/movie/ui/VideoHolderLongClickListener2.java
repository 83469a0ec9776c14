/*
 * Long-click listener for a VideoMenuActivity.VideoHolder; unlike the holder's click listeners it
 * is not debounced, and the clicked view is not passed on.
 */
package com.alnelin.movie.ui;

import android.view.View;

class VideoHolderLongClickListener2 implements View.OnLongClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;

  final VideoMenuActivity.VideoHolder holder;

  VideoHolderLongClickListener2(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // Returning true marks the long press as consumed, so Android does not also fire the view's
    // click.
    return this.holder.onLongClick();
  }
}
