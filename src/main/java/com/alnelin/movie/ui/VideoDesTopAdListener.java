/*
 * Native ad callback for the top slot of the details screen. When the ad loads, it makes the
 * container, big image, ad tag and title visible and sets the tag image. When the ad is ready, it
 * logs and tells the ad object it was shown on the big image view. Errors, success and close do
 * nothing.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.ak.android.engine.nav.NativeAd;
import com.qq.e.comm.util.AdError;
import com.alnelin.R;
import com.alnelin.NativeAdHelper;

class VideoDesTopAdListener implements NativeAdHelper.NativeAdCallback {
    final VideoDesActivity activity;

    VideoDesTopAdListener(VideoDesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AdError error) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoaded() {
        activity.rl_top_ad.setVisibility(View.VISIBLE);
        activity.iv_top_ad_big.setVisibility(View.VISIBLE);
        activity.iv_ad_tag_top.setVisibility(View.VISIBLE);
        activity.tv_top_ad_title.setVisibility(View.VISIBLE);
        activity.iv_ad_tag_top.setImageResource(R.drawable.tsa_ad_logo);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onAdReady(View adView, NativeAd am) {
        VideoDesActivity.LOG.info("show 360 展示");
        // The impression is tied to iv_top_ad_big, so that view must already be set on the
        // activity.
        am.onAdShowed(activity.iv_top_ad_big);
    }
}
