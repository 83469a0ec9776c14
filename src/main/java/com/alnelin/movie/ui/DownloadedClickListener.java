/*
 * Forwards clicks on views of the downloaded-videos screen to DownloadedVideoActivity.onClick. The
 * debouncing base class drops rapid repeat clicks before doClick runs, and the clicked view is
 * passed through unchanged.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity_ViewBinding binding;
    final DownloadedVideoActivity activity;

    DownloadedClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
