/*
 * Debounced click binding that forwards clicks to the offline cache row's own onClick, so the
 * holder decides what the tap does.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity$VideoHolder_ViewBinding VideoHolder_ViewBinding_this;
    final OfflineCacheActivity.VideoHolder holder;

    VideoHolderClickListener(OfflineCacheActivity$VideoHolder_ViewBinding videoHolder_ViewBinding_this, OfflineCacheActivity.VideoHolder holder) {
        this.VideoHolder_ViewBinding_this = videoHolder_ViewBinding_this;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }

}
