/*
 * Reacts to the splash ad load that SplashHandler starts. When the ad shows, its info is displayed
 * and the ad tag image is revealed 500 ms later. On error, the activity is marked as waiting and
 * jumps to the main screen.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.R;
import com.js.movie.bean.AdsInfo;
import com.js.movie.util.AdsUtil;

class SplashAdLoadCallback implements AdsUtil.AdLoadListener {
    final SplashHandler splashHandler;
    final AdsInfo others;

    SplashAdLoadCallback(SplashHandler splashHandler, AdsInfo info) {
        this.splashHandler = splashHandler;
        this.others = info;
    }

    @Override
    public void onAdShow(int log) {
        this.splashHandler.activity.showAd(this.others);
        this.splashHandler.activity.handler.postDelayed(() -> {
            this.splashHandler.activity.adTagImage.setVisibility(View.VISIBLE);
        }, 500L);
        // A nonzero log value switches the tag to the jk_ad_logo drawable; zero keeps the image
        // the tag already had.
        if (log != 0) {
            this.splashHandler.activity.adTagImage.setImageResource(R.drawable.jk_ad_logo);
        }

    }

    @Override
    public void onAdError(String message) {
        this.splashHandler.activity.waitingForJump = true;
        this.splashHandler.activity.jumpToMain();
    }
}
