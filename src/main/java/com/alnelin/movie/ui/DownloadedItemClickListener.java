/*
 * Sends item clicks on the downloaded-videos screen to DownloadedVideoActivity.onClick with the
 * clicked view. The debouncing base class filters quick repeated taps, so one burst of taps causes
 * at most one call.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedItemClickListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity_ViewBinding binding;
    final DownloadedVideoActivity activity;

    DownloadedItemClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
