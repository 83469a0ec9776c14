/*
 * Debounced ButterKnife click listener for a video row in the sort list; each accepted click is
 * passed with its view to the holder's goWebPage.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortWebClickListener extends DebouncingOnClickListener{
    final VideoSortFragment$VideoViewHolder_ViewBinding binding;
    final VideoSortFragment.VideoViewHolder holder;
    VideoSortWebClickListener(VideoSortFragment$VideoViewHolder_ViewBinding viewBinding,VideoSortFragment.VideoViewHolder videoViewHolder){
        binding = viewBinding;
        holder = videoViewHolder;
    }
    @Override
    public void doClick(View view) {
        holder.goWebPage(view);
    }
}
