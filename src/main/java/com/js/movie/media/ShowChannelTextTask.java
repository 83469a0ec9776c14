/*
 * Runnable that makes the controller's channel text visible inside a delayed transition, so the
 * change on the channel layout animates with the controller's transition.
 */
package com.js.movie.media;

import android.support.transition.TransitionManager;
import android.view.View;

class ShowChannelTextTask implements Runnable {
    final MediaController controller;

    ShowChannelTextTask(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(controller.ll_media_controller_channel, controller.transition);
        controller.tv_media_controller_channel_text.setVisibility(View.VISIBLE);
    }
}
