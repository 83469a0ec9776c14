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
     * Makes the device panel visible, focusable and focused as the show animation begins, so it is
     * on screen while it animates in (a hidden panel refuses focus).
     */
    @Override
    public void onAnimationStart(Animator animation) {
        activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
        activity.mRlDeviceLayout.setFocusableInTouchMode(true);
        activity.mRlDeviceLayout.setFocusable(true);
        activity.mRlDeviceLayout.requestFocusFromTouch();
        activity.mRlDeviceLayout.requestFocus();
        activity.mRlDeviceLayout.requestLayout();
    }
}
