/*
 * Rotates the ad image through the activity's adDataList by re-posting message 111 to itself every
 * four seconds; ProjectionNativeAdListener starts the cycle after resetting adIndex to 0. No
 * further message is posted, so the rotation stops, when the image view is missing or not VISIBLE,
 * the activity is destroyed, the list is empty or the chosen entry is null.
 */
package com.js.movie.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.js.movie.R;
import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * Shows the loaded native ads one after another in the ad image view.
 */
class ProjectionAdRotateHandler extends Handler {
    final ProjectionActivity activity;

    ProjectionAdRotateHandler(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                if (activity.mAdImg != null && activity.mAdImg.getVisibility() == View.VISIBLE && ! activity.isDestroyed()) {
                    if (activity.adDataList != null && activity.adDataList.size() > 0) {
                        // Wraps the index before reading. For example, with three ads and adIndex
                        // 3, it resets to 0, shows entry 0 and leaves adIndex at 1.
                        if (activity.adDataList.size() <= activity.adIndex) {
                            activity.adIndex = 0;
                        }
                        NativeADDataRef ad = activity.adDataList.get(activity.adIndex);
                        activity.adIndex++;
                        if (ad != null) {
                            Glide.with(activity.getBaseContext())
                                    .load(ad.getImgUrl())
                                    .ʻ(R.drawable.image_ad_placeholder)
                                    .ʼ(R.drawable.image_ad_placeholder)
                                    .ʻ()
                                    .into(activity.mAdImg);
                            activity.mAdImg.setTag(R.id.video_pause_gdt, ad);
                            ad.onExposured(activity.mAdImg);
                            // switch to the next ad after four seconds
                            sendEmptyMessageDelayed(111, 4000L);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
