/*
 * Forwards clicks on a GDTBanner's view to the banner's clickItem method, through ButterKnife's
 * debouncing base class, which drops repeat taps.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class GDTBannerClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final FLFragment$FLSAdapter$GDTBanner_ViewBinding binding;

  private final FLFragment.FLSAdapter.GDTBanner banner;

  GDTBannerClickListener(FLFragment$FLSAdapter$GDTBanner_ViewBinding binding, FLFragment.FLSAdapter.GDTBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override public void doClick(View view) {
    this.banner.clickItem(view);
  }
}
