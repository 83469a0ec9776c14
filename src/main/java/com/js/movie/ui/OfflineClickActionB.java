/*
 * Debounced click binding that forwards the clicked view to the offline cache activity's shared
 * onClick, the same target OfflineClickActionA uses.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineClickActionB extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this;
    final OfflineCacheActivity activity;

    OfflineClickActionB(OfflineCacheActivity_ViewBinding OfflineCacheActivity_ViewBinding_this, OfflineCacheActivity activity) {
        this.OfflineCacheActivity_ViewBinding_this = OfflineCacheActivity_ViewBinding_this;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
