/*
 * Click listener from the view binding whose debouncing base filters rapid repeats; every accepted
 * click is handed, with the clicked view, to the controller's shared onClick.
 */
package com.alnelin.movie.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaControllerClickListenerSecond extends DebouncingOnClickListener {

    final MediaController_ViewBinding binding;
    final MediaController controller;

    MediaControllerClickListenerSecond(MediaController_ViewBinding binding, MediaController controller) {
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View view) {
        controller.onClick(view);
    }
}
