package com.js.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Prepares the device list before its show animation starts.
 */
class DeviceListShowAnimatorListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    DeviceListShowAnimatorListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The layout is made visible, so the animation can be seen, and focusable before focus is
        // requested, because a hidden view or one that can't take focus refuses the request.
        this.activity.mDeviceListLayout.setVisibility(View.VISIBLE);
        this.activity.mDeviceListLayout.setFocusableInTouchMode(true);
        this.activity.mDeviceListLayout.setFocusable(true);
        this.activity.mDeviceListLayout.requestFocusFromTouch();
        this.activity.mDeviceListLayout.requestFocus();
        this.activity.mDeviceListLayout.requestLayout();
    }
}
