/*
 * Receives device discovery callbacks and posts each add or remove as a runnable through
 * runOnUiThread, so list and view changes happen on the UI thread.
 */
package com.alnelin.movie.ui;

import com.alnelin.DeviceListener;
import com.alnelin.movie.projection.entity.ValueHolder;

class ProjectionDeviceCallback implements DeviceListener {

    /**
     * Package-visible so the posted runnables reach the activity through this callback.
     */
    final VideoPlayerActivity activity;

    ProjectionDeviceCallback(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onDeviceAdded(final ValueHolder device) {
        activity.runOnUiThread(new DeviceAddedRunnable(this, device));
    }

    @Override
    public void onDeviceRemoved(final ValueHolder device) {
        activity.runOnUiThread(new DeviceRemovedRunnable(this, device));
    }

}
