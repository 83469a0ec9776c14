/*
 * Handles native ad loads for MainActivity. For position 1, the first loaded ad is stored on the
 * activity. Its image is shown in the exit-ad container when the container is attached, and its
 * exposure is reported on the exit image. Status changes are logged, and other events are ignored.
 */
package com.js.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class MainNativeAdListener implements NativeAD.NativeAdListener {
    final MainActivity activity;
    final int position;

    MainNativeAdListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> adList) {
        MainActivity.logger.i("onADLoaded :" + adList.toString());
        if (adList.size() > 0) {
            NativeADDataRef adData = adList.get(0);
            if (adData != null) {
                // Loaded ads for any other position are ignored.
                if (position == 1) {
                    activity.nativeAd = adData;
                    // A null window token means the container is not attached, so the image is not
                    // loaded.
                    if (activity.adContainer != null && activity.adContainer.getWindowToken() != null) {
                        activity.adContainer.setVisibility(View.VISIBLE);
                        Glide.with(activity.activity)
                                .load(adData.getImgUrl())
                                .asBitmap()
                                .into(activity.exitAdImage);
                    }
                    // The exposure is reported whenever position is 1, whether or not the image
                    // was loaded above.
                    adData.onExposured(activity.exitAdImage);
                }
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADStatusChanged(NativeADDataRef ad) {
        MainActivity.logger.i("onADStatusChanged :" + ad.toString());
    }

    @Override
    public void onADError(NativeADDataRef ad, AdError adError) {
    }
}
