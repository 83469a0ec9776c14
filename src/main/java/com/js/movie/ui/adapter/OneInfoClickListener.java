/*
 * Forwards a click on its view to the content item's onClick; the holder reference is stored but
 * never read.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class OneInfoClickListener implements View.OnClickListener {
  final GDTContentStreamAdapter.OneInfoViewHolder holder;
  final ContentData data;

  OneInfoClickListener(GDTContentStreamAdapter.OneInfoViewHolder holder, ContentData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override public void onClick(View view) {
    data.onClick(view);
  }
}
