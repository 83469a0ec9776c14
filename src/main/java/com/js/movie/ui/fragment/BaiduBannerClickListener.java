/*
 * Hands debounced clicks on a bound view of the LiveFragment adapter's BaiduBanner to its
 * clickItem, along with the clicked view. The butterknife base class drops rapid repeat clicks
 * first.
 */
package com.js.movie.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener extends DebouncingOnClickListener {
  final com.js.movie.ui.fragment.LiveFragment.LiveAdapter.BaiduBanner banner;
  final LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding;

  BaiduBannerClickListener(LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding, com.js.movie.ui.fragment.LiveFragment.LiveAdapter.BaiduBanner baidubanner) {
    this.binding = binding;
    this.banner = baidubanner;
  }

  @Override
  public void doClick(View view) {
    banner.clickItem(view);
  }
}
