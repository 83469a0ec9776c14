/*
 * Forwards a debounced click on an ad row to the holder's OnClick, so repeat taps that arrive
 * before the debounce resets are dropped instead of reaching it twice.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener2 extends DebouncingOnClickListener {
    final VideoDepotActivity$DepotAdapter$AdsHolder_ViewBinding binding;
    final VideoDepotActivity.DepotAdapter.AdsHolder holder;

    AdsHolderClickListener2(VideoDepotActivity$DepotAdapter$AdsHolder_ViewBinding binding, VideoDepotActivity.DepotAdapter.AdsHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p) {
        // The tapped view is passed on unchanged.
        holder.OnClick(p);
    }
}
