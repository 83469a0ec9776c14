/*
 * Runnable that drops a device from the projection activity's device list.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.DeviceHolder;

class RemoveDeviceRunnable implements Runnable {
    final ProjectionDeviceListener owner;
    final DeviceHolder item;

    RemoveDeviceRunnable(ProjectionDeviceListener owner, DeviceHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // remove matches by equals, removes only the first match, and does nothing if the device
        // is absent.
        owner.activity.devices.remove(item);
    }
}
