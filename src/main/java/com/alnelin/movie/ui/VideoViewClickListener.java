package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on a bound player view to VideoPlayerActivity.onVideoClick with that view;
 * ButterKnife's debouncing base drops rapid repeat clicks first.
 */
class VideoViewClickListener extends DebouncingOnClickListener {
    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    VideoViewClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onVideoClick(v);
    }
}
