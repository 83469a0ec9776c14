/*
 * Debounced ButterKnife click listener for a VideoFragment video row; each accepted click is
 * passed with its view to the holder's playVideo.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoViewHolderPlayListener extends DebouncingOnClickListener {
    final VideoFragment$VideoViewHolder_ViewBinding binding;
    final VideoFragment.VideoViewHolder holder;
  VideoViewHolderPlayListener(VideoFragment$VideoViewHolder_ViewBinding viewBinding,VideoFragment.VideoViewHolder videoViewHolder){
      binding = viewBinding;
      holder = videoViewHolder;
  }
    @Override
    public void doClick(View view) {
        holder.playVideo(view);
    }
}
