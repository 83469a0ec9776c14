/*
 * Moves device selection callbacks onto the UI thread with runOnUiThread. Each holder is wrapped
 * in an add or remove runnable, because those runnables change views and the adapter.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.DeviceHolder;
import com.alnelin.DeviceSelectionListener;

class ProjectionDeviceListener2 implements DeviceSelectionListener {
    final VideoPlayerActivity activity;

    ProjectionDeviceListener2(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDeviceSelected(DeviceHolder deviceHolder) {
        this.activity.runOnUiThread(new DeviceAddedRunnable(this, deviceHolder));
    }

    @Override
    public void onDeviceDeselected(DeviceHolder deviceHolder) {
        this.activity.runOnUiThread(new DeviceRemovedRunnable(this, deviceHolder));
    }
}
