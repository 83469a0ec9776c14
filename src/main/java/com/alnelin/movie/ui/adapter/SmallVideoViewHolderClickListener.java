/*
 * Passes a click on a small-video content row to that row's ContentData.onClick with the clicked
 * view. The content SDK then handles the click.
 */
package com.alnelin.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class SmallVideoViewHolderClickListener implements View.OnClickListener {

    final GDTContentStreamAdapter.SmallVideoViewHolder holder;
    final ContentData data;

    SmallVideoViewHolderClickListener(GDTContentStreamAdapter.SmallVideoViewHolder holder, ContentData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        data.onClick(view);
    }

}
