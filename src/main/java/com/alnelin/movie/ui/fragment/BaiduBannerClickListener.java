/*
 * Forwards clicks on a BaiduBanner's view to the banner's clickItem method. It extends
 * ButterKnife's DebouncingOnClickListener, so rapid repeat taps are dropped before they reach
 * doClick.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

class BaiduBannerClickListener extends butterknife.internal.DebouncingOnClickListener {
  private final FLFragment$FLSAdapter$BaiduBanner_ViewBinding binding;

  private final FLFragment.FLSAdapter.BaiduBanner banner;

  BaiduBannerClickListener(FLFragment$FLSAdapter$BaiduBanner_ViewBinding binding, FLFragment.FLSAdapter.BaiduBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override public void doClick(View view) {
    this.banner.clickItem(view);
  }
}
