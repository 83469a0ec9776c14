/*
 * Debounced click listener for an ad holder's bound view: DebouncingOnClickListener filters rapid
 * repeat taps and calls doClick, which only passes the view on to the holder's OnClick handler.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;
    final HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding binding;

    AdsHolderClickListener(HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding adsHolder_viewBinding, HomeRecFragment.RecRecycleAdapter.AdsHolder holder) {
        this.binding = adsHolder_viewBinding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.OnClick(view);
    }
}
