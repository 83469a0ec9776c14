package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionDeviceShowAdapter extends AnimatorListenerAdapter {
    final ProjectionActivity activity;

    ProjectionDeviceShowAdapter(ProjectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes the device panel focusable, focused and visible as the show animation begins, so it is
     * on screen while it animates in.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        activity.mRlDeviceLayout.setFocusableInTouchMode(true);
        activity.mRlDeviceLayout.setFocusable(true);
        activity.mRlDeviceLayout.requestFocusFromTouch();
        activity.mRlDeviceLayout.requestFocus();
        activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
        activity.mRlDeviceLayout.requestLayout();
    }
}
