/*
 * Reacts to the splash ad loader: a shown ad is displayed with its ad tag revealed, and a failure
 * marks a pending jump before leaving for the main screen.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.R;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.util.AdsUtil;

class SplashAdsListener implements AdsUtil.AdCallback {

    final SplashHandler handler;
    final AdsInfo info;


    SplashAdsListener(SplashHandler splashHandler, AdsInfo ad) {
        this.handler = splashHandler;
        this.info = ad;
    }

    @Override
    public void onAdShown(int src) {
        SplashActivity.showAd(handler.activity, info);

        // The tag becomes visible 500 ms later, but its image is chosen at once below: a nonzero
        // source swaps in jk_ad_logo, and zero keeps the current image.
        handler.activity.handler.postDelayed(() -> handler.activity.adTagImage.setVisibility(View.VISIBLE), 500);

        if (src != 0) {
            handler.activity.adTagImage.setImageResource(R.drawable.jk_ad_logo);
        }
    }

    @Override
    public void onAdFailed(String error) {
        handler.activity.pendingJump = true;
        handler.activity.jumpToMain();
    }
}
