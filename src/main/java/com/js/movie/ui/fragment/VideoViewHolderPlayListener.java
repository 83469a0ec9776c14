/*
 * Sends debounced clicks on a bound view of the VideoFragment VideoViewHolder to playVideo, with
 * the clicked view. The butterknife base class drops repeat clicks that come too quickly.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoViewHolderPlayListener extends DebouncingOnClickListener {
  final VideoFragment.VideoViewHolder holder;
  final VideoFragment$VideoViewHolder_ViewBinding binding;

  VideoViewHolderPlayListener(VideoFragment$VideoViewHolder_ViewBinding binding, VideoFragment.VideoViewHolder videoviewholder) {
    this.binding = binding;
    this.holder = videoviewholder;
  }

  @Override
  public void doClick(View view) {
    holder.playVideo(view);
  }
}
