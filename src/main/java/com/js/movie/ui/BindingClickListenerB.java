/*
 * Sends clicks accepted by ButterKnife's debouncing base class to the activity's shared OnClick
 * method, passing along the clicked view.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListenerB extends DebouncingOnClickListener {
    final VideoPlayerActivity activity;
    final VideoPlayerActivity_ViewBinding binding;

    BindingClickListenerB(VideoPlayerActivity_ViewBinding videoPlayerActivity_ViewBinding, VideoPlayerActivity videoPlayerActivity) {
        this.binding = videoPlayerActivity_ViewBinding;
        this.activity = videoPlayerActivity;
    }

    /**
     * doClick runs only for clicks the base class lets through, so fast repeat taps reach OnClick
     * once.
     */
    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
