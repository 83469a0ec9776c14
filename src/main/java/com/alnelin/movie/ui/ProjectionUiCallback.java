/*
 * Passes device added and removed events to the projection activity on its UI thread. Each event
 * is wrapped in a runnable, which runOnUiThread runs at once if already on that thread and
 * otherwise posts.
 */
package com.alnelin.movie.ui;

import com.alnelin.DeviceListener;
import com.alnelin.movie.projection.entity.ValueHolder;

class ProjectionUiCallback implements DeviceListener {

    ProjectionUiCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdded(ValueHolder msg) {
        activity.runOnUiThread(new AddDeviceRunnable(this, msg));
    }

    @Override
    public void onDeviceRemoved(ValueHolder msg) {
        activity.runOnUiThread(new RemoveDeviceRunnable(this, msg));
    }

    final ProjectionActivity activity;
}
