/*
 * Click listener that passes each accepted click to the video holder's onClick; its debouncing
 * base class drops rapid repeat clicks, so a double tap reaches the holder once.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.VideoHolder holder;

    HolderClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onClick(v);
    }
}
