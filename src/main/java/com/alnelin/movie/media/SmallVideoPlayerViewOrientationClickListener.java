/*
 * Debounced click listener from the view binding that forwards each accepted click to the small
 * player view's orientation handler, onChangeOrientationClick.
 */
package com.alnelin.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmallVideoPlayerViewOrientationClickListener extends DebouncingOnClickListener {

    final SmallVideoPlayerView_ViewBinding binding;
    final SmallVideoPlayerView view;

    SmallVideoPlayerViewOrientationClickListener(SmallVideoPlayerView_ViewBinding binding, SmallVideoPlayerView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onChangeOrientationClick();
    }
}
