/*
 * Debounced click binding for a second view of the offline cache row; like
 * VideoHolderClickListener, it passes the view to the holder's onClick.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListenerAlt extends DebouncingOnClickListener {
    final OfflineCacheActivity$VideoHolder_ViewBinding VideoHolder_ViewBinding_this;
    final OfflineCacheActivity.VideoHolder holder;

    VideoHolderClickListenerAlt(OfflineCacheActivity$VideoHolder_ViewBinding videoHolder_ViewBinding_this, OfflineCacheActivity.VideoHolder holder) {
        this.VideoHolder_ViewBinding_this = videoHolder_ViewBinding_this;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
