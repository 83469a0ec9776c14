/*
 * Debounced click handler for a downloading-video row that passes the clicked view to the row's
 * VideoHolder.onClick, dropping taps that follow too closely on one already handled.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingHolderClick extends DebouncingOnClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding viewBinding;
    final DownloadingVideoActivity.VideoHolder holder;

    DownloadingHolderClick(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
        this.viewBinding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
