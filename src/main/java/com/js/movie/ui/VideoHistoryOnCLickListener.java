/*
 * Debounced click listener that hands the clicked view to the activity's OnCLick, so one shared
 * handler serves several views; rapid repeat clicks are dropped.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHistoryOnCLickListener extends DebouncingOnClickListener {
    final VideoHistoryActivity_ViewBinding binding;
    final VideoHistoryActivity activity;

    VideoHistoryOnCLickListener(VideoHistoryActivity_ViewBinding binding, VideoHistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnCLick(view);
    }
}
