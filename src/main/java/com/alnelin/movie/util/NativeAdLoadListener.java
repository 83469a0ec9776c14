/*
 * Listens to a native ad SDK load and binds the first returned ad into an ImageView. On load, only
 * position 1 is handled. The image is loaded with Glide when the view is attached, the callback is
 * told the ad was shown, a NativeAdClickListener is installed, and the exposure is reported to the
 * SDK with the view. Both no-ad and per-ad errors pass the SDK's message to the callback's
 * onAdFailed.
 */
package com.alnelin.movie.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdLoadListener implements NativeAD.NativeAdListener {

    final AdsUtil.AdCallback callback;
    final int position;
    final ImageView imageView;
    final AdsUtil adsUtil;

    NativeAdLoadListener(AdsUtil adsUtil, int position, ImageView imageView, AdsUtil.AdCallback callback) {
        this.adsUtil = adsUtil;
        this.position = position;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> nativeADDataRefs) {
        if (nativeADDataRefs.size() > 0) {
            NativeADDataRef ad = nativeADDataRefs.get(0);
            if (ad != null && position == 1) {
                // Unlike the image load, the callback, click listener and exposure below run even
                // when the view is detached.
                if (imageView.getContext() != null && imageView.getWindowToken() != null) {
                    com.bumptech.glide.Glide.with(imageView.getContext())
                            .load(ad.getImgUrl())
                            .placeholder(new ColorDrawable(Color.WHITE))
                            .into(imageView);
                }

                if (callback != null) {
                    callback.onAdShown(0);
                }

                imageView.setOnClickListener(new NativeAdClickListener(this, ad));
                ad.onExposured(imageView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            callback.onAdFailed(adError.getErrorMsg());
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        if (callback != null) {
            callback.onAdFailed(adError.getErrorMsg());
        }
    }

}
