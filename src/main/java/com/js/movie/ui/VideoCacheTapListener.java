/*
 * Debounced click handler that passes the clicked view to VideoCacheActivity.click, which tells
 * the views apart; the binding is unused here.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheTapListener extends DebouncingOnClickListener {
    final VideoCacheActivity_ViewBinding binding;
    final VideoCacheActivity activity;

    VideoCacheTapListener(VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
