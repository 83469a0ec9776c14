/*
 * Drives the splash screen through three message codes. 3000 jumps to the main screen, 3001 ticks
 * the skip countdown, and 3002 picks a splash ad from the app's control info and loads it. All
 * state lives on the wrapped SplashActivity. Ad loads hand off to SplashAdLoadCallback or
 * ThirdPartySplashCallback. In this handler, each path that ends without an ad sets waitingForJump
 * before calling jumpToMain.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.util.AdsUtil;
import com.js.movie.util.DeviceUtil;
import com.alnelin.AdApi;
import com.alnelin.NativeAdManager;
import com.alnelin.ServiceFactory2;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 3000:
                this.activity.jumpToMain();
                break;
            case 3001:
                // The count is decremented before display, so a countdown of 5 shows 4 on the
                // first tick. The message posts itself again via activity.handler every 1000 ms
                // until the count reaches 0 or below, which then jumps to main.
                this.activity.countDown--;
                this.activity.countDownBottom.setText("跳过(" + this.activity.countDown + ")");
                this.activity.countDownSmall.setText(this.activity.countDown + "");
                this.activity.countDownTop.setText("跳过(" + this.activity.countDown + ")");
                this.activity.countDownTopBig.setText("跳过(" + this.activity.countDown + ")");
                if (this.activity.countDown <= 0) {
                    this.activity.jumpToMain();
                } else {
                    this.activity.handler.sendEmptyMessageDelayed(3001, 1000L);
                }
                break;
            case 3002:
                ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                AdsInfo splash;
                if (controlInfo != null) {
                    // A restarted activity uses the second splash config in place of the first.
                    if (this.activity.restarted) {
                        splash = controlInfo.getSecondSplash();
                    } else {
                        splash = controlInfo.getSplash();
                    }

                    // An ad whose from value is not 4 loads through AdsUtil with a freshly created
                    // AdApi. A from value of 4 falls through to the express branch, which needs a
                    // non-empty GdtID; otherwise the splash is skipped.
                    if (splash != null && splash.getFrom() != 4) {
                        this.activity.adApi = ServiceFactory2.create(AdApi.class);
                        AdsUtil.ADS.loadAd(this.activity.adApi, splash, 1, this.activity.adContainer, new SplashAdLoadCallback(this, splash));
                    } else if (splash != null && !TextUtils.isEmpty(splash.getGdtID())) {
                        if (this.activity.nativeAdManager == null) {
                            this.activity.nativeAdManager = new NativeAdManager();
                        }

                        // The height is the screen minus 100 dp, or minus 60 dp with a navigation
                        // bar, converted to dp; the width gets 8 dp extra. Example at density 3
                        // with a nav bar: 1920 - 180 = 1740 px, which is 580 dp.
                        byte bottomOffset = 0;
                        if (this.activity.hasNavigationBar()) {
                            bottomOffset = 40;
                        }

                        int heightDp = DeviceUtil.pxToDp(AppContext.getInstance(), DeviceUtil.getScreenHeightPx(AppContext.getInstance()) - DeviceUtil.dpToPx(AppContext.getInstance(), 100 - bottomOffset));
                        int widthDp = DeviceUtil.pxToDp(AppContext.getInstance(), DeviceUtil.getScreenWidthPx(AppContext.getInstance())) + 8;
                        this.activity.nativeAdManager.loadExpressAd(splash.getGdtID(), heightDp, widthDp, this.activity.expressAdContainer, new ThirdPartySplashCallback(this, splash));
                    } else {
                        this.activity.waitingForJump = true;
                        this.activity.jumpToMain();
                    }
                } else {
                    this.activity.waitingForJump = true;
                    this.activity.jumpToMain();
                }
                break;
            default:
                break;
        }

    }
}
