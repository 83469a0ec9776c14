package com.js.movie.ui.fragment.nav;

import android.view.View;

import com.ak.android.engine.nav.NativeAd;
import com.js.movie.R;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

/**
 * Ad load callbacks for one GDTBanner row; close, error and render events do nothing, so after an
 * error the banner views stay unchanged.
 */
class GdtAdListener implements NativeAdManager.NativeAdLoadListener {
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;

    GdtAdListener(HomeRecFragment.RecRecycleAdapter.GDTBanner gdtbanner) {
        banner = gdtbanner;
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(AdError aderror) {
    }

    @Override
    public void onNativeAdReady(View view, NativeAd nativead) {
        // keep the ad and its picture view on the owning fragment
        banner.adapter.fragment.adPicView = banner.iv_ad_360_pic;
        banner.adapter.fragment.nativeAd = nativead;
    }

    @Override
    public void onPrepared() {
        // Reveals the ad views only once the ad reports it is prepared, and
        // sets the ad tag logo.
        banner.iv_ad_big.setVisibility(View.VISIBLE);
        banner.native_outer_view.setVisibility(View.VISIBLE);
        banner.tv_ad_title.setVisibility(View.VISIBLE);
        banner.iv_ad_tag.setImageResource(R.drawable.tsa_ad_logo);
    }

    @Override
    public void onRendered() {
    }
}
