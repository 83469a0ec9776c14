/*
 * Express ad callback for the player: failure ends the ad phase through finishAdSkip, and success
 * shows the native ad container with its countdown, skip and more buttons and posts handler
 * message 5.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdHelper;

class VideoAdListener implements NativeAdHelper.ExpressAdCallback {

    private final VideoPlayerActivity activity;

    VideoAdListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onError(AdError adError) {
        activity.finishAdSkip();
    }

    @Override
    public void onSuccess() {
        activity.mAdCountdown.setVisibility(View.VISIBLE);
        activity.rl_ad_native.setVisibility(View.VISIBLE);
        activity.tv_jump_ad.setVisibility(View.VISIBLE);
        activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessage(5);
    }

    /**
     * Load and close events need no handling here.
     */
    @Override
    public void onLoaded() {
    }

    @Override
    public void onClose() {
    }
}
