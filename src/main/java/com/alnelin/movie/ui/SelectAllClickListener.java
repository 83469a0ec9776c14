/*
 * Sends a click on to OfflineCacheActivity.selectOrUnselectAllItems with the clicked view, through
 * ButterKnife's debouncing base, which suppresses repeated taps until it re-enables itself.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {

    final OfflineCacheActivity_ViewBinding binding;
    final OfflineCacheActivity activity;

    SelectAllClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity offlineCacheActivity) {
        this.binding = binding;
        this.activity = offlineCacheActivity;
    }

    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }
}
