/*
 * Listens to the express splash ad that SplashHandler starts. An error jumps to main without
 * setting waitingForJump. Rendering shows the ad info, and first logs the two_splash_load
 * analytics event if the activity was restarted.
 */
package com.js.movie.ui;

import com.js.movie.bean.AdsInfo;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;
import com.umeng.analytics.MobclickAgent;

class ThirdPartySplashCallback implements NativeAdManager.AdStateListener {
    final SplashHandler splashHandler;
    final AdsInfo others;

    ThirdPartySplashCallback(SplashHandler splashHandler, AdsInfo info) {
        this.splashHandler = splashHandler;
        this.others = info;
    }

    @Override
    public void onError(AdError error) {
        this.splashHandler.activity.jumpToMain();
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onRendered() {
        if (this.splashHandler.activity.restarted) {
            MobclickAgent.onEvent(this.splashHandler.activity, "two_splash_load");
        }

        this.splashHandler.activity.showAd(this.others);
    }

    @Override
    public void onClosed() {
    }
}
