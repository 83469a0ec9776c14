/*
 * Callback for the NativeAD SDK that shows the first returned ad when adType is 1. onADLoaded
 * loads the ad image with Glide, reports result 0 to the listener, installs a GdtAdClickListener,
 * and records the exposure on the ref. Both failure callbacks pass the SDK error message to the
 * listener's onError.
 */
package com.js.movie.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtAdListener implements NativeAD.NativeAdListener {

    final AdsUtil adsUtil;
    final int adType;
    final ImageView imageView;
    final AdsUtil.AdLoadListener listener;

    GdtAdListener(AdsUtil adsUtil, int adType, ImageView imageView, AdsUtil.AdLoadListener listener) {
        this.adsUtil = adsUtil;
        this.adType = adType;
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // An empty list, a null first entry or another adType does nothing, and the listener is
        // not called.
        if (list.size() > 0) {
            final NativeADDataRef ref = list.get(0);
            if (ref != null) {
                if (adType == 1) {
                    // Only the image load depends on the view being attached. The listener call,
                    // click handler and exposure run even when the view is detached.
                    if (imageView.getContext() != null && imageView.getWindowToken() != null) {
                        Glide.with(imageView.getContext())
                                .load(ref.getImgUrl())
                                .ʻ(new ColorDrawable(Color.WHITE))
                                .into(imageView);
                    }
                    if (listener != null) listener.onResult(0);
                    imageView.setOnClickListener(new GdtAdClickListener(this, ref));
                    // Exposure is recorded after the click handler is attached, using the same
                    // view that GdtAdClickListener later reports clicks on.
                    ref.onExposured(imageView);
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) listener.onError(adError.getErrorMsg());
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        if (listener != null) listener.onError(adError.getErrorMsg());
    }
}
