/*
 * Listener for a native ad load in the main activity. For slot index 1 it keeps the first returned
 * ad as the activity's nativeAd, shows its image in the exit ad view when that layout is attached
 * to a window, and reports exposure on the exit image view. Any other index only logs.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class MainNativeAdListener implements NativeAD.NativeAdListener {
    final MainActivity activity;
    final int index;

    MainNativeAdListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        MainActivity.logger.info("onADLoaded :" + list.toString());
        // An empty list, or a null first entry, ends here with nothing changed.
        if (list.size() > 0) {
            NativeADDataRef nativeADDataRef = list.get(0);
            if (nativeADDataRef == null) {
                return;
            }

            if (index == 1) {
                activity.nativeAd = nativeADDataRef;
                if (activity.exitAdLayout != null && activity.exitAdLayout.getWindowToken() != null) {
                    activity.exitAdLayout.setVisibility(View.VISIBLE);
                    Glide.with(activity.activity).load(nativeADDataRef.getImgUrl()).centerCrop().into(activity.exitAdImage);
                }
                // Exposure is reported even when the layout is not attached and no image was
                // loaded.
                nativeADDataRef.onExposured(activity.exitAdImage);
            }

        }

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        MainActivity.logger.info("onADStatusChanged :" + nativeADDataRef.toString());
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
