/*
 * Forwards a click on a view to the native ad data reference stored in that view's tag under the
 * pause-ad key, so the ad library can handle the click.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.R;
import com.qq.e.ads.nativ.NativeADDataRef;

class AdClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    AdClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        // With no tag set under this key, the click does nothing; the cast expects only an ad data
        // reference to be stored there.
        NativeADDataRef nativeADDataRef = (NativeADDataRef) view.getTag(R.id.video_pause_gdt);
        if (nativeADDataRef != null) {
            nativeADDataRef.onClicked(view);
        }
    }
}
