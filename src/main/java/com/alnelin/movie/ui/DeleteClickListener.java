/*
 * Debounced click handler that passes the clicked view to deleteAllSelectedItems on the
 * downloading video activity, so a burst of rapid taps runs the delete only once.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding viewBinding;
    final DownloadingVideoActivity activity;

    DeleteClickListener(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
        this.viewBinding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}
