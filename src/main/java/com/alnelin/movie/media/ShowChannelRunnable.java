/*
 * Reveals the channel text in the controller's channel row, starting a delayed transition on that
 * row so the change is animated with the controller's transition.
 */
package com.alnelin.movie.media;

import android.support.transition.TransitionManager;
import android.view.View;

class ShowChannelRunnable implements Runnable {

    final MediaController controller;

    ShowChannelRunnable(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(controller.ll_media_controller_channel, controller.transition);
        controller.tv_media_controller_channel_text.setVisibility(View.VISIBLE);
    }
}
