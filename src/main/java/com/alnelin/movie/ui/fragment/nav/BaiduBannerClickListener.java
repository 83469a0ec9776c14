/*
 * Sends debounced clicks from the banner view binding to the banner holder's clickItem.
 * ButterKnife's debouncing base drops a second click that arrives before clicking is re-enabled,
 * so a double tap calls clickItem once.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding binding;

  final HomeRecFragment.RecRecycleAdapter.BaiduBanner banner;

  BaiduBannerClickListener(HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.BaiduBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override
  public void doClick(View view) {
    banner.clickItem(view);
  }
}
