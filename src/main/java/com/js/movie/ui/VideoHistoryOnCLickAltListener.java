/*
 * Debounced click listener that hands the clicked view to the activity's OnCLick, so the shared
 * handler receives the source view; it behaves the same as VideoHistoryOnCLickListener.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHistoryOnCLickAltListener extends DebouncingOnClickListener {
    final VideoHistoryActivity_ViewBinding binding;
    final VideoHistoryActivity activity;

    VideoHistoryOnCLickAltListener(VideoHistoryActivity_ViewBinding binding, VideoHistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnCLick(view);
    }
}
