/*
 * Passes a click on an information-type content row to that row's ContentData.onClick with the
 * clicked view. The content SDK then handles the click.
 */
package com.alnelin.movie.ui.adapter;

import android.view.View;

import com.qq.e.ads.contentad.ContentData;

class InformationViewHolderClickListener implements View.OnClickListener {

    final GDTContentStreamAdapter.InformationViewHolder holder;
    final ContentData data;

    InformationViewHolderClickListener(GDTContentStreamAdapter.InformationViewHolder holder, ContentData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        data.onClick(view);
    }
}
