/*
 * Debounced click handler that hands the tapped view straight to MediaController.onClick, leaving
 * the controller to decide from that view what the tap does.
 */
package com.js.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerClickListener7 extends DebouncingOnClickListener {
    final MediaController_ViewBinding binding;
    final MediaController controller;

    ControllerClickListener7(MediaController_ViewBinding binding, MediaController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View v) {
        controller.onClick(v);
    }
}
