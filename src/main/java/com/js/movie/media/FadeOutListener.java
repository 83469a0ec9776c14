/*
 * Animator listener for the controller's fade-out: when the animation ends it runs the
 * controller's hidden callback, then closes the controller's dialog.
 */
package com.js.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeOutListener extends AnimatorListenerAdapter {
    final MediaController controller;

    FadeOutListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        controller.onHidden();
        // Dismissal is skipped while the activity is finishing or no dialog exists.
        if (!controller.activity.isFinishing() && controller.dialog != null) {
            controller.dialog.dismiss();
        }
    }
}
