/*
 * Finishes the hide animation of the player's device list by making its layout invisible, then
 * forwards the end event to an optional second listener.
 */
package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class DeviceListHideListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final AnimatorListenerAdapter delegate;

    DeviceListHideListener(VideoPlayerActivity activity, AnimatorListenerAdapter delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding happens only at the end so the list stays on screen while it animates; INVISIBLE
        // still keeps its layout space.
        activity.mDeviceListLayout.setVisibility(View.INVISIBLE);
        // A null delegate is allowed and simply skipped.
        if (delegate != null) {
            delegate.onAnimationEnd(animation);
        }
    }
}
