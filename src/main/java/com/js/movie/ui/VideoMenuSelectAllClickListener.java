/*
 * Debounced click listener that calls the menu activity's selectOrUnselectAllItems with the
 * clicked view, so one control toggles selection of every item.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMenuSelectAllClickListener extends DebouncingOnClickListener {
    final VideoMenuActivity_ViewBinding binding;
    final VideoMenuActivity activity;

    VideoMenuSelectAllClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }
}
