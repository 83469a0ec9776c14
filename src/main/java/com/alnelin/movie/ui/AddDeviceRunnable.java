/*
 * Adds one projection device to the activity's device list when run; the stored ValueHolder is
 * cast to DeviceHolder, so any other holder type throws ClassCastException inside run.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.ValueHolder;

class AddDeviceRunnable implements Runnable {

    final ProjectionUiCallback callback;
    final ValueHolder holder;

    AddDeviceRunnable(ProjectionUiCallback projectionUiCallback, ValueHolder valueHolder) {
        this.callback = projectionUiCallback;
        this.holder = valueHolder;
    }

    @Override
    public void run() {
        callback.activity.devices.add((DeviceHolder) holder);
    }
}
