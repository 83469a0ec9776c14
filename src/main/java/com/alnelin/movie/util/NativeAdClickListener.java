/*
 * Forwards a click on the ad image to the SDK's ad data object, passing the owning listener's
 * ImageView as the clicked view.
 */
package com.alnelin.movie.util;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;

class NativeAdClickListener implements View.OnClickListener {

    final NativeAdLoadListener parent;
    final NativeADDataRef ref;

    NativeAdClickListener(NativeAdLoadListener parent, NativeADDataRef ref) {
        this.parent = parent;
        this.ref = ref;
    }

    @Override
    public void onClick(View v) {
        ref.onClicked(parent.imageView);
    }

}
