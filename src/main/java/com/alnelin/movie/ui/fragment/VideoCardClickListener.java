package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced card click; it calls the same playVideo as the play button, so both start playback.
 */
class VideoCardClickListener extends DebouncingOnClickListener {
    final VideoFragment$VideoViewHolder_ViewBinding binding;
    final VideoFragment.VideoViewHolder holder;
    VideoCardClickListener(VideoFragment$VideoViewHolder_ViewBinding viewBinding,VideoFragment.VideoViewHolder videoViewHolder){
        binding =viewBinding;
        holder = videoViewHolder;
    }
    @Override
    public void doClick(View view) {
        holder.playVideo(view);
    }
}
