/*
 * Receives native ads for the projection screen, stores them on the activity and triggers the ad
 * rotation. A null or empty list changes nothing, and the no-ad and error callbacks are empty.
 */
package com.alnelin.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

//加载广告成功
class NativeAdLoadListener implements NativeAD.NativeAdListener {
    @Override
    public void onADLoaded(List<NativeADDataRef> nativeADDataRefs) {
        if (nativeADDataRefs == null || nativeADDataRefs.size() <= 0) {
            return;
        }
        // The rotation index goes back to 0 so that the new list is shown from its first ad;
        // message 111 is the code that ProjectionAdHandler handles.
        activity.retryCount = 0;
        activity.adRefs = nativeADDataRefs;
        activity.callbackHandler.sendEmptyMessage(111);
    }
    @Override
    public void onNoAD(AdError error) {
    }
    @Override
    public void onADStatusChanged(NativeADDataRef ref) {
    }
    @Override
    public void onADError(NativeADDataRef ref, AdError error) {
    }

    NativeAdLoadListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    final ProjectionActivity activity;
}
