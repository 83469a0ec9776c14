package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionShowAnimatorListener extends AnimatorListenerAdapter {
    ProjectionShowAnimatorListener(ProjectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        // Show the layout before it takes focus, so input goes to it from the start of the
        // animation: a hidden view refuses focus.
        activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
        activity.mRlDeviceLayout.setFocusableInTouchMode(true);
        activity.mRlDeviceLayout.setFocusable(true);
        activity.mRlDeviceLayout.requestFocusFromTouch();
        activity.mRlDeviceLayout.requestFocus();
        activity.mRlDeviceLayout.requestLayout();
    }

    final ProjectionActivity activity;
}
