/*
 * Runs after a DLNA device search ends, picks a device, shows its name and starts casting. With
 * several devices it prefers the one whose friendly name is saved in preferences, otherwise it
 * takes the first, and it records the choice on the DlnaManager singleton.
 */
package com.js.movie.ui;

import com.js.movie.AppContext;
import com.js.movie.projection.entity.DeviceEntity;
import com.alnelin.DlnaManager;
import com.alnelin.NullUtils;

import org.fourthline.cling.model.meta.Device;

class DeviceDiscoveryRunnable implements Runnable {
    final ProjectionActivity activity;

    DeviceDiscoveryRunnable(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The search-finished hook runs first, even when no devices were found and nothing else
        // happens.
        activity.onSearchFinished();
        if (activity.devices != null && activity.devices.size() > 0) {
            Device device = null;
            boolean found = false;
            if (activity.devices.size() > 1) {
                // prefer the device chosen last time
                String deviceName = AppContext.getPrefString("sp_key_dlna_device", "null");
                // The loop does not stop at a match, so if several devices share the saved name
                // the last one wins.
                for (DeviceEntity entity : activity.devices) {
                    if (deviceName.equals(entity.getDevice().getDetails().getFriendlyName())) {
                        DlnaManager.getInstance().setSelectedDevice(entity);
                        found = true;
                        device = entity.getDevice();
                    }
                }
            }

            if (!found) {
                // fall back to the first device
                DlnaManager.getInstance().setSelectedDevice(activity.devices.get(0));
                device = activity.devices.get(0).getDevice();
            }
            // Casting starts only when the chosen entity actually wraps a device.
            if (!NullUtils.isNull(device)) {
                String title = device.getDetails().getFriendlyName();
                activity.mTvDeviceName.setText(title);
                activity.startCasting();
            }
        }
    }
}
