/*
 * Debounced ButterKnife click listener that hands each accepted click to
 * VideoSortFragment.clickRefresh, passing the clicked view.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortRefreshClickListener extends DebouncingOnClickListener{
    final VideoSortFragment_ViewBinding binding;
    final VideoSortFragment fragment;
    VideoSortRefreshClickListener(VideoSortFragment_ViewBinding viewBinding,VideoSortFragment videoSortFragment){
        binding =viewBinding;
        fragment = videoSortFragment;
    }
    @Override
    public void doClick(View view) {
        fragment.clickRefresh(view);
    }
}
