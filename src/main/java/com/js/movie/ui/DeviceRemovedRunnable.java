/*
 * Runs on the UI thread when a projection device goes away, removing it from the device list and
 * refreshing the adapter.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.DeviceHolder;

class DeviceRemovedRunnable implements Runnable {
    final ProjectionDeviceListener2 parent;
    final DeviceHolder entity;

    DeviceRemovedRunnable(ProjectionDeviceListener2 projectionDeviceListener, DeviceHolder deviceHolder) {
        parent = projectionDeviceListener;
        entity = deviceHolder;
    }

    @Override
    public void run() {
        parent.activity.devices.remove(entity);
        parent.activity.deviceAdapter.notifyDataSetChanged();
        // Projecting is cleared only once the list is empty; removing a holder that is not in the
        // list leaves the list unchanged.
        if (parent.activity.devices.size() <= 0) {
            parent.activity.isProjecting = false;
        }
    }
}
