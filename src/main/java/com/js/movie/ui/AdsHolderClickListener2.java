/*
 * Forwards a tap on an ads row of the depot list to that row's holder, handing over the tapped
 * view. ButterKnife's debouncing base class ignores taps that arrive too close together.
 */
package com.js.movie.ui;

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
    public void doClick(View view) {
        holder.OnClick(view);
    }
}
