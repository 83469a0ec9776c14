/*
 * Drives the splash screen through message codes: 3000 jumps to the main screen, 3001 ticks a skip
 * countdown once a second, and 3002 loads the splash ad for this launch. All state lives on the
 * shared SplashActivity, and the ad callbacks built here, SplashAdsListener and SplashGdtListener,
 * report back through it.
 */
package com.alnelin.movie.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alnelin.AdService;
import com.alnelin.NativeAdHelper;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.util.AdsUtil;
import com.alnelin.movie.util.DeviceUtils;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3000:
                // jump to main;
                activity.jumpToMain();
                break;
            // Each tick lowers countDown and writes it to all four labels. Starting from 3, the
            // labels read 2, 1, 0 over three ticks, and the third tick, reaching 0, jumps instead
            // of scheduling another tick through the activity's handler.
            case 3001:
                // count down
                activity.countDown--;
                activity.countDownBottom.setText("跳过(" + activity.countDown + ")");
                activity.countDownSmall.setText("" + activity.countDown);
                activity.countDownTop.setText("跳过(" + activity.countDown + ")");
                activity.countDownTopBig.setText("跳过(" + activity.countDown + ")");
                if (activity.countDown > 0) {
                    activity.handler.sendEmptyMessageDelayed(3001, 1000);
                } else {
                    activity.jumpToMain();
                }
                break;
            case 3002:
                ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
                if (controlInfo != null) {
                    // 重启时加载第二启动页广告，否则加载启动页广告
                    AdsInfo ad = null;
                    if (activity.isRestart) {
                        ad = controlInfo.getSecondSplash();
                    } else {
                        ad = controlInfo.getSplash();
                    }

                    // An ad whose from value is not 4 goes through AdsUtil with a fresh AdService.
                    // An ad whose from value is 4 takes the express path only when it has a GDT
                    // ID; otherwise it falls to the jump below.
                    if (ad != null && ad.getFrom() != 4) {
                        activity.adController = ServiceFactory.create(AdService.class);
                        AdsUtil.ADS.loadAd(activity.adController, ad, 1, activity.adImage, new SplashAdsListener(this, ad));
                    } else if (ad != null && !TextUtils.isEmpty(ad.getGdtID())) {
                        if (activity.splashAdState == null) {
                            activity.splashAdState = new NativeAdHelper();
                        }

                        // The express ad width is the screen height minus a margin, 100 dp without
                        // a navigation bar or 60 dp (100 - 40) with one, converted to dp. The
                        // height is the screen width in dp plus 8.
                        int hasBar = activity.hasNavigationBar() ? 40 : 0;

                        int width, height;
                        width = DeviceUtils.pxToDp(AppContext.getInstance(), DeviceUtils.getScreenHeightPx(AppContext.getInstance()) - DeviceUtils.dpToPx(AppContext.getInstance(), 100 - hasBar));
                        height = DeviceUtils.pxToDp(AppContext.getInstance(), DeviceUtils.getScreenWidthPx(AppContext.getInstance())) + 8;

                        activity.splashAdState.loadExpressAd(ad.getGdtID(), width, height, activity.adLayout, new SplashGdtListener(this, ad));

                    } else {
                        // Without a usable ad, pendingJump is set before jumping, just as in the
                        // ad failure callback.
                        activity.pendingJump = true;
                        activity.jumpToMain();
                    }
                } else {
                    activity.pendingJump = true;
                    activity.jumpToMain();
                }
                break;
        }
    }
}
