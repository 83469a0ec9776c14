/*
 * Listener for a native ad shown in VideoDesActivity's top ad slot. When the ad is prepared, the
 * slot's container, image, tag and title become visible, with this ad source's logo as the tag.
 * When the ad is ready, its impression is recorded against the top image view. Error, render and
 * close events are ignored.
 */
package com.js.movie.ui;

import android.view.View;

import com.ak.android.engine.nav.NativeAd;
import com.js.movie.R;
import com.qq.e.comm.util.AdError;
import com.alnelin.NativeAdManager;

class NativeAdCallback implements NativeAdManager.AdListener {
  private final VideoDesActivity activity;

  NativeAdCallback(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void onNativeAdReady(View view, NativeAd nativeAd) {
    VideoDesActivity.log.debug("show 360 \u5c55\u793a");
    // The impression is tied to the top image view, the same view made visible in onPrepared.
    nativeAd.onAdShowed(activity.iv_top_ad_big);
  }

  @Override public void onError(AdError adError) {
  }

  @Override public void onRendered() {
  }

  @Override public void onPrepared() {
    activity.rl_top_ad.setVisibility(View.VISIBLE);
    activity.iv_top_ad_big.setVisibility(View.VISIBLE);
    activity.iv_ad_tag_top.setVisibility(View.VISIBLE);
    activity.tv_top_ad_title.setVisibility(View.VISIBLE);
    activity.iv_ad_tag_top.setImageResource(R.drawable.tsa_ad_logo);
  }

  @Override public void onClosed() {
  }
}
