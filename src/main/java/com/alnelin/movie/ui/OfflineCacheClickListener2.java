/*
 * Forwards a second bound view's clicks on the offline cache screen to the same onClick, which
 * tells views apart by the View passed in.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineCacheClickListener2 extends DebouncingOnClickListener {
    OfflineCacheClickListener2(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        owner.onClick(view);
    }

    final OfflineCacheActivity_ViewBinding binding;

    final OfflineCacheActivity owner;
}
