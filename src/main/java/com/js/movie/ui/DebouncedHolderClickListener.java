/*
 * Forwards clicks on a downloaded-video row to the row holder's onClick, after ButterKnife's
 * DebouncingOnClickListener has dropped rapid repeat clicks. It keeps the binding and the holder
 * it was built with.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedHolderClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity$VideoHolder_ViewBinding binding;

    final DownloadedVideoActivity.VideoHolder holder;

    DebouncedHolderClickListener(DownloadedVideoActivity$VideoHolder_ViewBinding binding, DownloadedVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p) {
        holder.onClick(p);
    }
}
