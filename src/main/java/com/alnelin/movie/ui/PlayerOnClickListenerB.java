/*
 * Routes clicks on another bound player view to VideoPlayerActivity.OnClick with that view;
 * ButterKnife's debouncing base drops rapid repeat clicks first.
 */
package com.alnelin.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerOnClickListenerB extends DebouncingOnClickListener {
    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    PlayerOnClickListenerB(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
