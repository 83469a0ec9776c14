/*
 * Debounced click listener that calls the menu activity's deleteAllSelectedItems with the clicked
 * view, so a quick double tap does not trigger a second delete.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuDeleteClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;

    VideoMenuDeleteClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}
