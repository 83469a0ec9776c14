/*
 * Express ad callback for the live list's banner row: only onLoaded acts, making the banner's
 * outer view visible, while error, success and close leave it as it was.
 */
package com.alnelin.movie.ui.fragment;

import android.view.View;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class GdtBannerAdListener implements NativeAdHelper.ExpressAdCallback {
    final LiveFragment.LiveAdapter.GDTBanner banner;
    GdtBannerAdListener (LiveFragment.LiveAdapter.GDTBanner gdt){
        banner = gdt;
    }
    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoaded() {
        banner.native_outer_view.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClose() {

    }
}
