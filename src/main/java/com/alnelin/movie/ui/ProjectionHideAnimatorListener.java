/*
 * Hides the device list layout when an animation ends, then passes that end event on to an
 * optional delegate listener.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionHideAnimatorListener extends AnimatorListenerAdapter {
    ProjectionHideAnimatorListener(ProjectionActivity activity, AnimatorListenerAdapter delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the layout's space in the layout, unlike GONE. The delegate is called
        // only when it is not null.
        activity.mRlDeviceLayout.setVisibility(View.INVISIBLE);
        if (delegate != null) {
            delegate.onAnimationEnd(animator);
        }
    }

    final ProjectionActivity activity;

    final AnimatorListenerAdapter delegate;
}
