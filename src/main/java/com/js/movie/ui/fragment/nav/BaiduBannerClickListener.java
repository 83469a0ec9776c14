/*
 * Passes a debounced click on a banner's bound view to the banner's clickItem, so a rapid second
 * tap is filtered by the base class before it reaches the banner.
 */
package com.js.movie.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener
  extends DebouncingOnClickListener
{
  final HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.BaiduBanner banner;
  
  BaiduBannerClickListener(HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding paramBaiduBanner_ViewBinding, HomeRecFragment.RecRecycleAdapter.BaiduBanner paramBaiduBanner)
  {
    this.binding = paramBaiduBanner_ViewBinding;
    this.banner = paramBaiduBanner;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // The tapped view is passed along so clickItem can act on the view that was hit.
    this.banner.clickItem(paramView);
  }
}
