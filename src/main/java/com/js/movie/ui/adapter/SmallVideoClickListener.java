/*
 * Hands a click on its view to the content item's onClick for the SDK; the holder reference is
 * kept but not read.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class SmallVideoClickListener implements View.OnClickListener {
  final GDTContentStreamAdapter.SmallVideoViewHolder holder;
  final ContentData data;

  SmallVideoClickListener(GDTContentStreamAdapter.SmallVideoViewHolder holder, ContentData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override public void onClick(View view) {
    data.onClick(view);
  }
}
