/*
 * Debounced click listener from the view binding: the base class drops rapid repeat taps, and each
 * accepted click goes with its view to the controller's onClick.
 */
package com.alnelin.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaControllerClickListenerFirst extends DebouncingOnClickListener {

    final MediaController_ViewBinding binding;
    final MediaController controller;

    MediaControllerClickListenerFirst(MediaController_ViewBinding binding, MediaController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View view) {
        controller.onClick(view);
    }
}
