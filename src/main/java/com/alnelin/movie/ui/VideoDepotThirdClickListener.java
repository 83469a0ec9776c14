/*
 * Click handler that forwards the clicked view to VideoDepotActivity.onClick. Its
 * DebouncingOnClickListener base drops rapid repeat clicks.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDepotThirdClickListener extends DebouncingOnClickListener {
    final VideoDepotActivity_ViewBinding binding;
    final VideoDepotActivity activity;

    VideoDepotThirdClickListener(VideoDepotActivity_ViewBinding binding, VideoDepotActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
