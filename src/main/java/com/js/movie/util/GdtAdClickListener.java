/*
 * Forwards a click on the ad image to the SDK's NativeADDataRef, passing the parent's ImageView as
 * the clicked view.
 */
package com.js.movie.util;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;

class GdtAdClickListener implements View.OnClickListener {

    final GdtAdListener parent;
    final NativeADDataRef ref;

    GdtAdClickListener(GdtAdListener parent, NativeADDataRef ref) {
        this.parent = parent;
        this.ref = ref;
    }

    @Override
    public void onClick(View v) {
        ref.onClicked(parent.imageView);
    }
}
