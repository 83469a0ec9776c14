/*
 * Receives native ad results for the video player: a non-empty batch is stored on the activity
 * with its index reset to 0, and message 111 tells the activity's handler to act on it.
 */
package com.alnelin.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdLoadListener4 implements NativeAD.NativeAdListener {
    final VideoPlayerActivity activity;

    NativeAdLoadListener4(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> adList) {
        // Null or empty batches leave any previous list and index untouched.
        if (adList != null && adList.size() > 0) {
            activity.nativeAdIndex = 0;
            activity.nativeAdList = adList;
            activity.handler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef ad) {

    }

    @Override
    public void onADError(NativeADDataRef ad, AdError error) {

    }
}
