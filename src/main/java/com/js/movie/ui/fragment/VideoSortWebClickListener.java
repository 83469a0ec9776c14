/*
 * Sends debounced clicks on a bound view of the VideoSortFragment VideoViewHolder to its
 * goWebPage, passing the clicked view. The butterknife base class ignores clicks that repeat too
 * quickly.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortWebClickListener extends DebouncingOnClickListener {
  final com.js.movie.ui.fragment.VideoSortFragment.VideoViewHolder holder;
  final VideoSortFragment$VideoViewHolder_ViewBinding binding;

  VideoSortWebClickListener(VideoSortFragment$VideoViewHolder_ViewBinding binding, com.js.movie.ui.fragment.VideoSortFragment.VideoViewHolder videoviewholder) {
    this.binding = binding;
    this.holder = videoviewholder;
  }

  @Override
  public void doClick(View view) {
    holder.goWebPage(view);
  }
}
