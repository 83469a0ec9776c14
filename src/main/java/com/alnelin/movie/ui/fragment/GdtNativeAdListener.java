/*
 * Fills a GDTBanner from the native ad SDK's load callback. It takes the first returned ad, stores
 * it on both the banner and the list item, and loads its image with Glide. It also sets the
 * banner's title and description text and calls the ad's exposure hook with the banner view. No-ad
 * and error callbacks do nothing, and status changes are only logged.
 */
package com.alnelin.movie.ui.fragment;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.alnelin.R;
import com.alnelin.movie.bean.ItemInfo;

import java.util.List;

class GdtNativeAdListener implements NativeAD.NativeAdListener {
  private final FLFragment.FLSAdapter.GDTBanner banner;

  private final ItemInfo info;

  GdtNativeAdListener(FLFragment.FLSAdapter.GDTBanner banner, ItemInfo info) {
    this.banner = banner;
    this.info = info;
  }

  @Override public void onADLoaded(List<NativeADDataRef> adList) {
    FLFragment.logger.info("onADLoaded :" + adList.toString());
    // An empty list leaves the banner and item untouched; with several ads, only index 0 is used.
    if (adList.size() > 0) {
      banner.adData = adList.get(0);
      if (banner.adData != null) {
        info.setNativeADDataRef(banner.adData);
        // Only the image load depends on the activity being present; the title, description and
        // exposure call still run when getActivity() is null.
        if (banner.adapter.fragment.getActivity() != null)
          Glide.with(banner.adapter.fragment.getActivity())
            .load(banner.adData.getImgUrl())
            .placeholder(R.drawable.image_ad_placeholder)
            .error(R.drawable.image_ad_placeholder)
            .centerCrop()
            .into(banner.iv_ad_big);
        banner.tv_ad_title.setText(banner.adData.getTitle());
        banner.tv_ad_des.setText(banner.adData.getDesc());
        // Runs after the views are filled, passing the banner's root view to the ad data object.
        banner.adData.onExposured(banner.view);
      }
    }
  }

  @Override public void onNoAD(AdError error) {
  }

  @Override public void onADStatusChanged(NativeADDataRef adData) {
    FLFragment.logger.info("onADStatusChanged :" + adData.toString());
  }

  @Override public void onADError(NativeADDataRef adData, AdError error) {
  }
}
