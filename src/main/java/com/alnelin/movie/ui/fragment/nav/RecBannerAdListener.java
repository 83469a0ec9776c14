/*
 * Handles one banner row's native ad. When the ad is ready, it records the ad and the banner's
 * image view on the fragment. When the ad has loaded, it reveals the ad views. onSuccess, onClose
 * and onError do nothing, so a failed ad leaves every view's visibility as it was.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.view.View;

import com.ak.android.engine.nav.NativeAd;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;

/**
 * FileName: RecBannerAdListener
 */
class RecBannerAdListener implements NativeAdHelper.NativeAdCallback {
    /**
     * Row holder; its views are shown on load, and its adapter leads to the owning fragment.
     */
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;

    RecBannerAdListener(HomeRecFragment.RecRecycleAdapter.GDTBanner banner) {
        this.banner = banner;
    }

    /**
     * Overwrites fragment-wide fields, so with several banners the fragment keeps whichever ad
     * became ready last.
     */
    @Override
    public void onAdReady(View view, NativeAd nativeAd) {
        banner.adapter.fragment.adImageView = banner.iv_ad_360_pic;
        banner.adapter.fragment.nativeAd = nativeAd;
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Makes the big image, the outer container and the title visible, then sets the ad tag
     * drawable.
     */
    @Override
    public void onLoaded() {
        banner.iv_ad_big.setVisibility(View.VISIBLE);
        banner.native_outer_view.setVisibility(View.VISIBLE);
        banner.tv_ad_title.setVisibility(View.VISIBLE);
        banner.iv_ad_tag.setImageResource(R.drawable.tsa_ad_logo);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(AdError adError) {

    }
};
