/*
 * Handles a click on a native media ad view by passing the clicked view to that ad's
 * NativeMediaADData.onClicked. This lets the ad SDK react to the click.
 */
package com.alnelin.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.nativ.NativeMediaADData;

class GDTAdClickListener implements View.OnClickListener {

    final GDTContentStreamAdapter owner;
    final NativeMediaADData mediaData;

    GDTAdClickListener(GDTContentStreamAdapter owner, NativeMediaADData mediaData) {
        this.owner = owner;
        this.mediaData = mediaData;
    }

    @Override
    public void onClick(View view) {
        mediaData.onClicked(view);
    }
}
