/*
 * ButterKnife debounced click listener that passes each click on a bound view to the activity's
 * OnClick; the debouncing base class drops rapid repeat clicks before they reach doClick.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerBindingClickFour extends DebouncingOnClickListener {
    private final VideoPlayerActivity_ViewBinding binding;
    private final VideoPlayerActivity activity;

    VideoPlayerBindingClickFour(VideoPlayerActivity_ViewBinding binding_,VideoPlayerActivity videoPlayerActivity) {
        this.binding = binding_;
        this.activity = videoPlayerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
