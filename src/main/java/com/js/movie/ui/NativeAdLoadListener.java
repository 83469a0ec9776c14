/*
 * Handles native ad results for the player screen. For a loaded list, the first entry is stored as
 * nativeAd; the listener posts message 5, shows the ad tag, countdown, skip and more buttons and
 * the first image view, loads the ad image and reports the exposure. A second entry, when present,
 * fills the second image view the same way. An empty list or a no-ad result resets the ads and
 * starts playback instead.
 */
package com.js.movie.ui;

import android.view.View;
import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdLoadListener implements NativeAD.NativeAdListener {
    final VideoPlayerActivity activity;

    NativeAdLoadListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        VideoPlayerActivity.logger.debug("onADLoaded :" + list.toString());
        // Only the first two entries are used; any entry past index 1 is ignored.
        if (list.size() > 0) {
            this.activity.nativeAd = (NativeADDataRef) list.get(0);
            // A null first entry skips its own display, but a second entry can still be shown.
            if (this.activity.nativeAd != null) {
                this.activity.handler.sendEmptyMessage(5);
                this.activity.mIvAdTag.setVisibility(View.VISIBLE);
                this.activity.mAdCountdown.setVisibility(View.VISIBLE);
                this.activity.tv_jump_ad.setVisibility(View.VISIBLE);
                this.activity.tv_ad_more_btn.setVisibility(View.VISIBLE);
                this.activity.mAdsPerView.setVisibility(View.VISIBLE);
                Glide.with(this.activity.getBaseContext()).load(this.activity.nativeAd.getImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).ʻ().into(this.activity.mAdsPerView);
                // Exposure is reported against the same view the image is loaded into.
                this.activity.nativeAd.onExposured(this.activity.mAdsPerView);
            }
            // Each return below only ends the method; every path from a non-empty list skips the
            // reset at the bottom.
            if (list.size() > 1) {
                this.activity.nativeAd02 = (NativeADDataRef) list.get(1);
                if (this.activity.nativeAd02 != null) {
                    this.activity.mAdsPerView02.setVisibility(View.VISIBLE);
                    Glide.with(this.activity.getBaseContext()).load(this.activity.nativeAd02.getImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).ʻ().into(this.activity.mAdsPerView02);
                    this.activity.nativeAd02.onExposured(this.activity.mAdsPerView02);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only for an empty list.
        this.activity.resetAdsAndPlay();
    }

    @Override
    public void onNoAD(AdError adError) {
        this.activity.resetAdsAndPlay();
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        VideoPlayerActivity.logger.debug("onADStatusChanged :" + nativeADDataRef.toString());
    }

    /**
     * Errors on a single ad are ignored; only onNoAD and an empty load reset the ads.
     */
    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
    }
}
