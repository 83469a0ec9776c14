/*
 * Debounced click handler that passes the clicked view to deleteAllSelectedItems on the downloaded
 * video activity, so a burst of rapid taps runs the delete only once.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedDeleteAllClick extends DebouncingOnClickListener {
    final DownloadedVideoActivity_ViewBinding viewBinding;
    final DownloadedVideoActivity activity;

    DownloadedDeleteAllClick(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
        this.viewBinding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}
