/*
 * Rotates the projection screen's ad image through activity.adRefs. Each message 111 shows the
 * next ad and schedules another 111 four seconds later. The loop stops when a check fails or an
 * entry is null.
 */
package com.alnelin.movie.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.R;

class ProjectionAdHandler extends Handler {
    ProjectionAdHandler(ProjectionActivity activity) {
        this.activity = activity;
    }
    //投屏广告图
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                // The loop continues only while the ad view exists and is visible, the activity is
                // not destroyed and there are ads; otherwise no new message is sent.
                if (activity.mAdImg != null && activity.mAdImg.getVisibility() == View.VISIBLE &&
                        !activity.isDestroyed() && activity.adRefs != null && activity.adRefs.size() > 0) {
                    // retryCount is a cyclic index: with 3 ads and retryCount 3 it wraps to 0, ad
                    // 0 is shown and the count becomes 1.
                    if (activity.adRefs.size() <= activity.retryCount) {
                        activity.retryCount = 0;
                    }
                    NativeADDataRef nativeADDataRef = activity.adRefs.get(activity.retryCount);
                    activity.retryCount++;
                    // A null entry stops the rotation, because break skips the delayed resend.
                    if (nativeADDataRef == null) {
                        break;
                    }
                    Glide.with(activity.getBaseContext()).load(nativeADDataRef.getImgUrl()).placeholder(R.drawable
                            .image_ad_placeholder)
                            .error(R.drawable.image_ad_placeholder).centerCrop()
                            .into(activity.mAdImg);
                    // The view is tagged with the ad it now shows, and the exposure is reported on
                    // that same view.
                    activity.mAdImg.setTag(R.id.video_pause_gdt, nativeADDataRef);
                    nativeADDataRef.onExposured(activity.mAdImg);
                    sendEmptyMessageDelayed(111, 4000L);
                }
                break;
            default:
                break;
        }
    }
    final ProjectionActivity activity;
}
