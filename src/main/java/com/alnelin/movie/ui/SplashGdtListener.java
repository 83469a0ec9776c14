/*
 * Handles the express splash ad's callbacks: a successful load shows the ad and, on a restart
 * launch, logs the Umeng event "two_splash_load" first.
 */
package com.alnelin.movie.ui;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;
import com.alnelin.movie.bean.AdsInfo;
import com.umeng.analytics.MobclickAgent;

class SplashGdtListener implements NativeAdHelper.ExpressAdCallback {

    final SplashHandler handler;
    final AdsInfo info;

    SplashGdtListener(SplashHandler splashHandler, AdsInfo ad) {
        this.handler = splashHandler;
        this.info = ad;
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onSuccess() {
        if (handler.activity.isRestart) MobclickAgent.onEvent(handler.activity, "two_splash_load");
        SplashActivity.showAd(handler.activity, info);
    }

    @Override
    public void onClose() {

    }

    /**
     * An error goes straight to the main screen.
     */
    @Override
    public void onError(AdError error) {
        handler.activity.jumpToMain();
    }
}
