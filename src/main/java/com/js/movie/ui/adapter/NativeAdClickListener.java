/*
 * Reports a click on its view to the native ad through onClicked; the adapter reference is stored
 * but not used.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.nativ.NativeMediaADData;

class NativeAdClickListener implements View.OnClickListener {
  final GDTContentStreamAdapter adapter;
  final NativeMediaADData data;

  NativeAdClickListener(GDTContentStreamAdapter adapter, NativeMediaADData data) {
    this.adapter = adapter;
    this.data = data;
  }

  @Override public void onClick(View view) {
    data.onClicked(view);
  }
}
