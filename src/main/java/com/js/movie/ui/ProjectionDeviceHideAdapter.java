/*
 * Hides the device panel with INVISIBLE when an animation ends, which keeps its space in the
 * layout, then passes that end event to an optional wrapped listener.
 */
package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionDeviceHideAdapter extends AnimatorListenerAdapter {
    final ProjectionActivity activity;
    final AnimatorListenerAdapter adapter;

    ProjectionDeviceHideAdapter(ProjectionActivity activity, AnimatorListenerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mRlDeviceLayout.setVisibility(View.INVISIBLE);
        // Only the end event is forwarded, and a null wrapper is skipped.
        if (adapter != null) {
            adapter.onAnimationEnd(animation);
        }
    }
}
