/*
 * Debounced click binding on the offline cache screen that hands the clicked view to
 * deleteAllSelectedItems on the activity.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteSelectedClickAction extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this;
    final OfflineCacheActivity activity;

    DeleteSelectedClickAction(OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this, OfflineCacheActivity activity) {
        this.OfflineCacheActivity_ViewBinding_this = OfflineCacheActivity_ViewBinding_this;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the base class keeps a quick double tap from running the delete twice in a
        // row.
        activity.deleteAllSelectedItems(view);
    }
}
