/*
 * Debounced ButterKnife click listener for the ad row in the video sort list; each accepted click
 * goes, with its view, to the ad holder's OnClick.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortAdsClickListener extends DebouncingOnClickListener {
    final VideoSortFragment$AdsHolder_ViewBinding binding;
    final VideoSortFragment.AdsHolder holder;
    VideoSortAdsClickListener(VideoSortFragment$AdsHolder_ViewBinding viewBinding,VideoSortFragment.AdsHolder adsHolder){
        binding =viewBinding;
        holder=adsHolder;
    }
    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
