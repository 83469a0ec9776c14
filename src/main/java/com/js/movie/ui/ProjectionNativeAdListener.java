/*
 * Feeds loaded native ads into the projection screen's ad rotation. A non-empty list replaces
 * adDataList, resets adIndex to 0 and sends message 111, the code ProjectionAdRotateHandler acts
 * on.
 */
package com.js.movie.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class ProjectionNativeAdListener implements NativeAD.NativeAdListener {
    final ProjectionActivity activity;

    ProjectionNativeAdListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> nativeADDataRefs) {
        // A null or empty list leaves the current ads and rotation untouched, as do the no-ad,
        // status and error callbacks.
        if (nativeADDataRefs != null && nativeADDataRefs.size() > 0) {
            activity.adIndex = 0;
            activity.adDataList = nativeADDataRefs;
            activity.adHandler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
