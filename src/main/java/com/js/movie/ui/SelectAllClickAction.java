/*
 * Debounced click binding that passes the clicked view to selectOrUnselectAllItems on the offline
 * cache activity. A quick double tap triggers it once, so the selection does not toggle twice.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickAction extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this;
    final OfflineCacheActivity activity;

    SelectAllClickAction(OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this, OfflineCacheActivity activity) {
        this.OfflineCacheActivity_ViewBinding_this = OfflineCacheActivity_ViewBinding_this;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }
}
