/*
 * Listens for a native ad load for BaseArticleActivity. It stores the first returned ad and,
 * whether an ad arrived or not, calls tryFinishLoading so the activity's loading can move on. The
 * status-change and per-ad error callbacks do nothing.
 */
package com.alnelin.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdLoadListener2 implements NativeAD.NativeAdListener {

    final BaseArticleActivity activity;

    NativeAdLoadListener2(BaseArticleActivity baseArticleActivity) {
        this.activity = baseArticleActivity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // An empty list leaves any previously stored nativeAdData in place.
        if (list.size() > 0) {
            activity.nativeAdData = list.get(0);
        }
        activity.tryFinishLoading();
    }

    @Override
    public void onNoAD(AdError adError) {
        activity.tryFinishLoading();
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
    }
}
