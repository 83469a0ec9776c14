/*
 * Debounced ButterKnife click listener that forwards each accepted click on a VideoFragment ad
 * row, with the clicked view, to the ad holder's OnClick.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener2 extends DebouncingOnClickListener {
    final VideoFragment$AdsHolder_ViewBinding binding;
    final VideoFragment.AdsHolder holder;
    AdsHolderClickListener2(VideoFragment$AdsHolder_ViewBinding viewBinding,VideoFragment.AdsHolder adsHolder){
        binding =viewBinding;
        holder = adsHolder;
    }
    @Override
    public void doClick(View v) {
        holder.OnClick(v);
    }
}
