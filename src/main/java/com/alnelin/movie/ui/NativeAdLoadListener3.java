/*
 * Receives native ad load results for the player activity. The first loaded ad fills mAdsPerView
 * with its countdown, skip and more buttons, posts handler message 5 and reports an exposure on
 * that view. A second ad, if present, is stored as pauseNativeAdData, shown in mAdsPerView02 and
 * reported the same way. An empty list or a no-ad callback ends the ad phase through finishAdSkip.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.alnelin.R;

import java.util.List;

class NativeAdLoadListener3 implements NativeAD.NativeAdListener {
    private final VideoPlayerActivity activity;

    NativeAdLoadListener3(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        VideoPlayerActivity.log.debug("onADLoaded :" + list.toString());
        // Example: one ad fills only the first slot, two ads fill both, and zero ads call
        // finishAdSkip.
        if (list.size() > 0) {
            activity.nativeAdData = list.get(0);
            // A null first element leaves the first slot hidden, but the second element is still
            // tried.
            if (activity.nativeAdData != null) {
                activity.handler.sendEmptyMessage(5);
                activity.mIvAdTag.setVisibility(View.VISIBLE);
                activity.mAdCountdown.setVisibility(View.VISIBLE);
                activity.tv_jump_ad.setVisibility(View.VISIBLE);
                activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
                activity.mAdsPerView.setVisibility(View.VISIBLE);
                Glide.with(activity.getBaseContext())
                        .load(activity.nativeAdData.getImgUrl())
                        .placeholder(R.drawable.image_ad_placeholder)
                        .error(R.drawable.image_ad_placeholder)
                        .centerCrop()
                        .into(activity.mAdsPerView);
                // onExposured上报曝光数据
                activity.nativeAdData.onExposured(activity.mAdsPerView);
            }

            // Ads after the second are ignored.
            if (list.size() > 1) {
                activity.pauseNativeAdData = list.get(1);
                if (activity.pauseNativeAdData != null) {
                    activity.mAdsPerView02.setVisibility(View.VISIBLE);
                    Glide.with(activity.getBaseContext())
                            .load(activity.pauseNativeAdData.getImgUrl())
                            .placeholder(R.drawable.image_ad_placeholder)
                            .error(R.drawable.image_ad_placeholder)
                            .centerCrop()
                            .into(activity.mAdsPerView02);
                    // onExposured上报曝光数据
                    activity.pauseNativeAdData.onExposured(activity.mAdsPerView02);
                }
            }
        } else {
            activity.finishAdSkip();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Handled the same way as an empty ad list.
        activity.finishAdSkip();
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        // Status changes are only logged; no view changes.
        VideoPlayerActivity.log.debug("onADStatusChanged :" + nativeADDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
