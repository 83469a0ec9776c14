/*
 * Forwards a click on its view to the content item's onClick; the holder reference is stored but
 * never read.
 */
package com.js.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class VideoClickListener implements View.OnClickListener {
  final GDTContentStreamAdapter.VideoViewHolder holder;
  final ContentData data;

  VideoClickListener(GDTContentStreamAdapter.VideoViewHolder holder, ContentData data) {
    this.holder = holder;
    this.data = data;
  }

  @Override public void onClick(View view) {
    data.onClick(view);
  }
}
