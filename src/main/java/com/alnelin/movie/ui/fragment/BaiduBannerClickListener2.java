/*
 * Debounced click handler that forwards a tap to the banner's clickItem, passing the clicked view
 * along; the view-binding object is held next to the banner but only the banner is called.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener2 extends DebouncingOnClickListener {
    final LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding;
    final LiveFragment.LiveAdapter.BaiduBanner banner;

    BaiduBannerClickListener2(LiveFragment$LiveAdapter$BaiduBanner_ViewBinding liveFragment_liveAdapter_baiduBanner_viewBinding,
                              LiveFragment.LiveAdapter.BaiduBanner baiduBanner) {
        binding = liveFragment_liveAdapter_baiduBanner_viewBinding;
        banner = baiduBanner;
    }

    @Override
    public void doClick(View view) {
        // The butterknife base class decides whether a tap gets through its debounce window before
        // doClick runs, so clickItem is not called for rapid repeats.
        banner.clickItem(view);
    }
}
