/*
 * Forwards a click on its view to the content item's onClick so the SDK handles it; the holder
 * reference is kept but not read.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class InformationClickListener implements View.OnClickListener {
  final GDTContentStreamAdapter.InformationViewHolder holder;
  final ContentData data;

  InformationClickListener(GDTContentStreamAdapter.InformationViewHolder holder,
    ContentData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override public void onClick(View view) {
    data.onClick(view);
  }
}
