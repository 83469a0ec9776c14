package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoViewHolderClickListener extends DebouncingOnClickListener {
    final VideoFragment$VideoViewHolder_ViewBinding binding;
    final VideoFragment.VideoViewHolder holder;

    VideoViewHolderClickListener(VideoFragment$VideoViewHolder_ViewBinding viewBinding, VideoFragment.VideoViewHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // Debounced, so a quick double tap does not call playVideo twice; the tapped view is
        // passed along.
        this.holder.playVideo(view);
    }
}
