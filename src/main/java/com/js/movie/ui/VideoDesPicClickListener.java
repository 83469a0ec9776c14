/*
 * Forwards a debounced click to the activity's onActivityPicClick without passing the view;
 * DebouncingOnClickListener drops extra clicks that arrive before the next frame.
 */
package com.js.movie.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesPicClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    VideoDesPicClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onActivityPicClick();
    }
}
