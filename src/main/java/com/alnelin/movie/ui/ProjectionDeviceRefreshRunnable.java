/*
 * Refreshes the projection device list, picks one device and starts projection on it. With several
 * devices it prefers the one whose friendly name matches the stored preference; otherwise it takes
 * the first.
 */
package com.alnelin.movie.ui;

import com.alnelin.NullUtils;
import com.alnelin.UpnpManager;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.projection.entity.DeviceHolder;

import org.fourthline.cling.model.meta.Device;

class ProjectionDeviceRefreshRunnable implements Runnable {

    final ProjectionActivity activity;

    ProjectionDeviceRefreshRunnable(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 刷新设备信息
        activity.refreshDeviceList();

        if (activity.devices != null && activity.devices.size() > 0) {

            Device device = null;
            //根据sharepreference选中设备
            boolean hasSelected = false;
            // With exactly one device the stored name is skipped and that device is chosen below.
            if (activity.devices.size() > 1) {
                String deviceName = AppContext.getString("sp_key_dlna_device", "null" /* 默认返回值 */);
                for (DeviceHolder deviceHolder : activity.devices) {
                    // The loop does not break, so if several devices share the stored name, the
                    // last match stays selected.
                    if (deviceName.equals(deviceHolder.getDevice().getDetails().getFriendlyName())) {
                        UpnpManager.getInstance().setSelectedDevice(deviceHolder);
                        device = deviceHolder.getDevice();
                        hasSelected = true;
                    }
                }
            }
            //如果根据sharepreference找不到指定的设备，则选中第一个设备
            if (!hasSelected) {
                // Reached when no name matched, for example a stored name absent from the list.
                UpnpManager.getInstance().setSelectedDevice(activity.devices.get(0));
                device = activity.devices.get(0).getDevice();
            }
            // Only a device found above gets its name shown and projection started.
            if (!NullUtils.isNull(device)) {
                String friendlyName = device.getDetails().getFriendlyName();
                activity.mTvDeviceName.setText(friendlyName);
                activity.startProjection();
            }
        }
    }
}
