/*
 * Express-ad callback for a GDT banner holder; all four callbacks have empty bodies, so load,
 * success, close and error events are received with no effect.
 */
package com.alnelin.movie.ui.fragment.nav;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class GDTBannerAdListener implements NativeAdHelper.ExpressAdCallback {
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;

    GDTBannerAdListener(HomeRecFragment.RecRecycleAdapter.GDTBanner gdtBanner) {
        this.banner = gdtBanner;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(AdError adError) {
    }
}
