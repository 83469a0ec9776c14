/*
 * Removes the given holder from the activity's device list when run; a holder not in the list
 * leaves it unchanged.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.projection.entity.ValueHolder;

class RemoveDeviceRunnable implements Runnable {

    final ProjectionUiCallback callback;
    final ValueHolder holder;

    RemoveDeviceRunnable(ProjectionUiCallback projectionUiCallback, ValueHolder valueHolder) {
        this.callback = projectionUiCallback;
        this.holder = valueHolder;
    }

    @Override
    public void run() {
        callback.activity.devices.remove(holder);
    }
}
