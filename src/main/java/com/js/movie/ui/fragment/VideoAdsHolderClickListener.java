package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoAdsHolderClickListener extends DebouncingOnClickListener {
    final VideoFragment$AdsHolder_ViewBinding binding;
    final VideoFragment.AdsHolder holder;

    VideoAdsHolderClickListener(VideoFragment$AdsHolder_ViewBinding viewBinding, VideoFragment.AdsHolder holder) {
        this.binding = viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // Debounced route into AdsHolder.OnClick; the clicked view is passed through unchanged.
        this.holder.OnClick(view);
    }
}
