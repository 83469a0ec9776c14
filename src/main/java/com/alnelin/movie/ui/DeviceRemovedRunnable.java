/*
 * Runs on the UI thread to remove a departed projection device from the activity's list and
 * refresh the adapter.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.projection.entity.ValueHolder;

class DeviceRemovedRunnable implements Runnable {
    private final ValueHolder device;
    private final ProjectionDeviceCallback owner;

    DeviceRemovedRunnable(ProjectionDeviceCallback projectionDeviceCallback, ValueHolder device) {
        this.owner = projectionDeviceCallback;
        this.device = device;
    }

    @Override
    public void run() {
        owner.activity.deviceList.remove(device);
        owner.activity.deviceAdapter.notifyDataSetChanged();
        // An empty list clears showingDevices; panel visibility is not changed here.
        if (owner.activity.deviceList.size() <= 0) {
            owner.activity.showingDevices = false;
        }
    }
}
