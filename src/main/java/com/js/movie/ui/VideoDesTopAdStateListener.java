/*
 * Reacts to the detail screen's top native ad. When the ad is prepared and adType is 1, the
 * rl_top_ad container is shown; when the ad is closed, the activity's showVideoAds is called.
 * Render and error events change nothing.
 */
package com.js.movie.ui;

import android.view.View;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class VideoDesTopAdStateListener implements NativeAdManager.AdStateListener {
    final VideoDesActivity activity;
    final int adType;

    VideoDesTopAdStateListener(VideoDesActivity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onPrepared() {
        if (adType == 1) activity.rl_top_ad.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRendered() {
    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onClosed() {
        activity.showVideoAds();
    }
}
