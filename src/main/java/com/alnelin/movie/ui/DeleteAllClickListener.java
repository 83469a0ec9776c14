/*
 * Passes a click on to OfflineCacheActivity.deleteAllSelectedItems with the clicked view, through
 * ButterKnife's debouncing base, which suppresses repeated taps until it re-enables itself after
 * the first one.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAllClickListener extends DebouncingOnClickListener {

    final OfflineCacheActivity_ViewBinding binding;
    final OfflineCacheActivity activity;

    DeleteAllClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity offlineCacheActivity) {
        this.binding = binding;
        this.activity = offlineCacheActivity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}
