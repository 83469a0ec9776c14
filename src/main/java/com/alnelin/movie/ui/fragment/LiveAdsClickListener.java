/*
 * Debounced ButterKnife click listener for the ad row of the live list adapter; each accepted
 * click is forwarded with its view to the ad holder's OnClick.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveAdsClickListener extends DebouncingOnClickListener {
    final LiveFragment$LiveAdapter$AdsHolder_ViewBinding binding;
    final LiveFragment.LiveAdapter.AdsHolder holder;
    LiveAdsClickListener(LiveFragment$LiveAdapter$AdsHolder_ViewBinding viewBinding,LiveFragment.LiveAdapter.AdsHolder adsHolder) {
        binding = viewBinding;
        holder = adsHolder;
    }
    @Override
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
