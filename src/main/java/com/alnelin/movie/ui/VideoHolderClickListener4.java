/*
 * Passes clicks on a downloading-video row's views to the holder's onClick with the clicked view,
 * so one method can tell them apart; ButterKnife's debouncing base drops rapid repeats.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderClickListener4 extends DebouncingOnClickListener {
    final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.VideoHolder holder;

    VideoHolderClickListener4(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.onClick(p0);
    }
}
