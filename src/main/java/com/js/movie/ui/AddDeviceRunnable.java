/*
 * Runnable that appends one discovered device to the projection activity's device list, reaching
 * the list through the listener's activity field.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.DeviceEntity;
import com.js.movie.projection.entity.DeviceHolder;

class AddDeviceRunnable implements Runnable {
    final ProjectionDeviceListener owner;
    final DeviceHolder item;

    AddDeviceRunnable(ProjectionDeviceListener owner, DeviceHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless item is a DeviceEntity; add does not check for
        // duplicates.
        owner.activity.devices.add((DeviceEntity) item);
    }
}
