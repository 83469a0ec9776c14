/*
 * Debounced click handler held with a GDTBanner view binding. Each accepted click passes the
 * clicked view to the banner holder's clickItem.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GdtBannerClickListener extends DebouncingOnClickListener {

    final FLFragment$FLSAdapter$GDTBanner_ViewBinding binding;

    final FLFragment.FLSAdapter.GDTBanner banner;

    GdtBannerClickListener(FLFragment$FLSAdapter$GDTBanner_ViewBinding binding, FLFragment.FLSAdapter.GDTBanner banner) {
        this.binding = binding;
        this.banner = banner;
    }

    @Override
    public void doClick(View view) {
        banner.clickItem(view);
    }
}
