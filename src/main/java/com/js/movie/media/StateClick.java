/*
 * Debounced click handler that forwards taps to the small player view's onStateClick, with the
 * base class dropping rapid repeated taps.
 */
package com.js.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StateClick extends DebouncingOnClickListener {
    final SmallVideoPlayerView_ViewBinding binding;
    final SmallVideoPlayerView view;

    StateClick(SmallVideoPlayerView_ViewBinding binding, SmallVideoPlayerView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onStateClick();
    }
}
