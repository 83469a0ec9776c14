/*
 * Sends a click on an offline-cache row to its VideoHolder.onClick, through ButterKnife's
 * debouncing base, which suppresses repeated taps until it re-enables itself. The binding
 * reference is kept but not read.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener extends DebouncingOnClickListener {

    final OfflineCacheActivity$VideoHolder_ViewBinding binding;
    final OfflineCacheActivity.VideoHolder holder;

    VideoHolderClickListener(OfflineCacheActivity$VideoHolder_ViewBinding binding,
                             OfflineCacheActivity.VideoHolder holder) {

        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
