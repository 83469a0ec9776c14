/*
 * Turns a click on the select-all control of the downloaded-videos screen into
 * DownloadedVideoActivity.selectOrUnselectAllItems, passing the clicked view. The debouncing base
 * class filters quick repeated taps first.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedSelectAllListener extends DebouncingOnClickListener {
    final DownloadedVideoActivity_ViewBinding binding;
    final DownloadedVideoActivity activity;

    DownloadedSelectAllListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }
}
