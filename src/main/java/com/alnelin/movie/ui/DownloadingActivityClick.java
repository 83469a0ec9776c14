/*
 * Debounced click handler that passes the clicked view to the downloading video activity's own
 * onClick, so that one activity method serves every view this listener is bound to.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingActivityClick extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding viewBinding;
    final DownloadingVideoActivity activity;

    DownloadingActivityClick(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
        this.viewBinding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }
}
