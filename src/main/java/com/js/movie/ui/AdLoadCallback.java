/*
 * Reacts to the ad manager's state callbacks on the player screen. A rendered ad shows the
 * countdown, the native ad area and the skip and more buttons, then posts handler message 5. A
 * load error resets the ads and starts playback.
 */
package com.js.movie.ui;

import android.view.View;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class AdLoadCallback implements NativeAdManager.AdStateListener {
    final VideoPlayerActivity activity;

    AdLoadCallback(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onRendered() {
        this.activity.mAdCountdown.setVisibility(View.VISIBLE);
        this.activity.rl_ad_native.setVisibility(View.VISIBLE);
        this.activity.tv_jump_ad.setVisibility(View.VISIBLE);
        this.activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
        // Message 5 is posted only after the ad views are made visible.
        this.activity.handler.sendEmptyMessage(5);
    }

    @Override
    public void onError(AdError adError) {
        this.activity.resetAdsAndPlay();
    }

    /**
     * Preparing and closing change nothing on screen; only render and error do.
     */
    @Override
    public void onPrepared() {
    }

    @Override
    public void onClosed() {
    }
}
