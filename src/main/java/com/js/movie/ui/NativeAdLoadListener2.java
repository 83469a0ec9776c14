/*
 * Receives native ad load results for the video player screen and gives a non-empty ad list to the
 * activity.
 */
package com.js.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdLoadListener2 implements NativeAD.NativeAdListener{
    final VideoPlayerActivity activity;

    NativeAdLoadListener2(VideoPlayerActivity videoPlayerActivity){
        this.activity = videoPlayerActivity;
    }
    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // For a non-empty list, pendingCount is reset and the ads are stored before message 111 is
        // sent to the handler. That order means the handler sees the new list. Null or empty
        // lists, errors and no-ad results are ignored.
        if (list != null && list.size() > 0) {
            activity.pendingCount = 0;
            activity.nativeAdList = list;
            activity.handler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }

    @Override
    public void onNoAD(AdError adError) {
    }
}
