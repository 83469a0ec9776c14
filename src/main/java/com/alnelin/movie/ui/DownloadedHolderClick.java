/*
 * Debounced click handler for a downloaded-video row that passes the clicked view to the row's
 * VideoHolder.onClick, dropping taps that follow too closely on one already handled.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedHolderClick extends DebouncingOnClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding viewBinding;
    final DownloadedVideoActivity.VideoHolder holder;

    DownloadedHolderClick(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.viewBinding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
