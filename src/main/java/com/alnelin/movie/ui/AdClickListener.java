/*
 * Forwards a click to the native ad object stored in the clicked view's tag under
 * R.id.video_pause_gdt, so the ad SDK handles the click.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.R;

class AdClickListener implements View.OnClickListener {
    private final VideoPlayerActivity activity;

    AdClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        NativeADDataRef adData = (NativeADDataRef) v.getTag(R.id.video_pause_gdt);
        // A view without that tag ignores the click.
        if (adData != null) {
            adData.onClicked(v);
        }
    }
}
