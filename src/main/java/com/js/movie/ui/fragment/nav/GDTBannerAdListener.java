/*
 * Listener that NativeAdManager notifies about render, prepare, close and error states of a home
 * GDT banner.
 */
package com.js.movie.ui.fragment.nav;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

/**
 * 首页广点通 banner 广告状态监听
 * */
class GDTBannerAdListener implements NativeAdManager.AdStateListener {
    /**
     * The banner this listener was created for.
     */
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;

    GDTBannerAdListener(HomeRecFragment.RecRecycleAdapter.GDTBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onRendered() {

    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onError(AdError error) {
    }

}
