/*
 * Finishes the controller's fade-out: when the animation ends, the controller is hidden at once
 * and its dialog is closed.
 */
package com.alnelin.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ControllerFadeOutListener extends AnimatorListenerAdapter {

    final MediaController controller;

    ControllerFadeOutListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        controller.hideImmediately();
        // The dismiss is skipped while the activity is finishing or when no dialog exists.
        if (!controller.activity.isFinishing() && controller.dialog != null) {
            controller.dialog.dismiss();
        }
    }

}
