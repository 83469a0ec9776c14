/*
 * Forwards clicks on views of the downloading-videos screen to DownloadingVideoActivity.onClick
 * with the clicked view. The debouncing base class filters quick repeated taps before doClick is
 * reached.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding binding;
    final DownloadingVideoActivity activity;

    DownloadingClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
