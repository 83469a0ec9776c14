/*
 * Butter Knife debounced click listener that forwards clicks to the downloading list row holder's
 * onClick. The base class drops rapid repeated clicks before doClick runs.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener3 extends DebouncingOnClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.VideoHolder holder;

    VideoHolderClickListener3(DownloadingVideoActivity$VideoHolder_ViewBinding downloadingVideoActivity$VideoHolder_ViewBinding, DownloadingVideoActivity.VideoHolder videoHolder) {
        this.binding = downloadingVideoActivity$VideoHolder_ViewBinding;
        this.holder = videoHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}
