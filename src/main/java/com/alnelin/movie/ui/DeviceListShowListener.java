package com.alnelin.movie.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the device list focusable and visible as soon as the show animation starts, so it can take
 * focus while it slides in.
 */
class DeviceListShowListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    DeviceListShowListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visibility and focusability are switched on before the focus requests below, which have
        // no effect on a hidden view or one that cannot take focus.
        activity.mDeviceListLayout.setVisibility(View.VISIBLE);
        activity.mDeviceListLayout.setFocusableInTouchMode(true);
        activity.mDeviceListLayout.setFocusable(true);
        activity.mDeviceListLayout.requestFocusFromTouch();
        activity.mDeviceListLayout.requestFocus();
        activity.mDeviceListLayout.requestLayout();
    }
}
