/*
 * Passes a click on a video content row to that row's ContentData.onClick with the clicked view.
 * The content SDK then handles the click.
 */
package com.alnelin.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class VideoViewHolderClickListener implements View.OnClickListener {

    final GDTContentStreamAdapter.VideoViewHolder holder;
    final ContentData data;

    VideoViewHolderClickListener(GDTContentStreamAdapter.VideoViewHolder holder, ContentData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        data.onClick(view);
    }

}
