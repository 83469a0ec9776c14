/*
 * Ad callback for the middle slot of the details screen. When the ad loads, it shows the middle ad
 * container only if showFlag is 1. When the ad closes, it calls the activity's loadAds. Errors and
 * success are ignored.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class VideoDesMiddleAdListener implements NativeAdHelper.ExpressAdCallback {
    final VideoDesActivity activity;
    final int showFlag;

    VideoDesMiddleAdListener(VideoDesActivity activity, int i) {
        this.activity = activity;
        this.showFlag = i;
    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoaded() {
        if (showFlag == 1) {
            activity.rl_middle_ad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClose() {
        activity.loadAds();
    }
}
