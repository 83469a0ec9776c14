/*
 * Routes a debounced click on a GDTBanner view to that banner's clickItem, passing the tapped view
 * along.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GdtBannerClickListener extends DebouncingOnClickListener {
    final HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding binding;
    final HomeRecFragment.RecRecycleAdapter.GDTBanner target;

    GdtBannerClickListener(HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding gDTBanner_ViewBinding, HomeRecFragment.RecRecycleAdapter.GDTBanner gDTBanner) {
        super();
        binding = gDTBanner_ViewBinding;
        target = gDTBanner;
    }

    /**
     * Runs only when ButterKnife's shared enabled flag is set, so rapid repeat taps never get
     * here.
     */
    @Override
    public void doClick(View view) {
        target.clickItem(view);
    }
}
