/*
 * Moves device selection and deselection callbacks onto the UI thread by wrapping each
 * DeviceHolder in AddDeviceRunnable or RemoveDeviceRunnable. runOnUiThread runs the wrapper at
 * once if already on that thread and posts it otherwise.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.DeviceHolder;
import com.alnelin.DeviceSelectionListener;

class ProjectionDeviceListener implements DeviceSelectionListener {
    final ProjectionActivity activity;

    ProjectionDeviceListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceSelected(DeviceHolder deviceHolder) {
        activity.runOnUiThread(new AddDeviceRunnable(this, deviceHolder));
    }

    @Override
    public void onDeviceDeselected(DeviceHolder deviceHolder2) {
        activity.runOnUiThread(new RemoveDeviceRunnable(this, deviceHolder2));
    }
}
