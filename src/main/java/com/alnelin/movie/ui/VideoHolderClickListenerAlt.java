/*
 * Sends a second clickable view of an offline-cache row to the same VideoHolder.onClick, through
 * ButterKnife's debouncing base, which suppresses repeated taps until it re-enables itself.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListenerAlt extends DebouncingOnClickListener {

    final OfflineCacheActivity$VideoHolder_ViewBinding binding;
    final OfflineCacheActivity.VideoHolder holder;

    VideoHolderClickListenerAlt(OfflineCacheActivity$VideoHolder_ViewBinding binding,
                                OfflineCacheActivity.VideoHolder holder) {

        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
