/*
 * Sends a debounced tap on the banner row to the holder's clickItem and passes the tapped view
 * along.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: RecBannerClickListener
 */
class RecBannerClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;

    RecBannerClickListener(HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.GDTBanner banner) {
        this.binding = binding;
        this.banner = banner;
    }

    /**
     * Repeat taps arriving before the base class resets are dropped, so clickItem runs once per
     * burst.
     */
    @Override
    public void doClick(View view) {
        banner.clickItem(view);
    }
};
