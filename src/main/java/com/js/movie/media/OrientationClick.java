/*
 * Debounced click handler that forwards taps to the small player view's onChangeOrientationClick,
 * with the base class dropping taps in quick succession.
 */
package com.js.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrientationClick extends DebouncingOnClickListener {
    final SmallVideoPlayerView_ViewBinding binding;
    final SmallVideoPlayerView view;

    OrientationClick(SmallVideoPlayerView_ViewBinding binding, SmallVideoPlayerView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onChangeOrientationClick();
    }
}
