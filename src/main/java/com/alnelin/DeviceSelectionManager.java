/*
 * Tracks the currently selected device and passes listener and callback registration for it to a
 * ProjectionHelper built in the constructor. Selecting a device clears the selected flag on every
 * device in the DeviceRegistry singleton, marks the new one, and resets the PlayUrlConfig dirty
 * flag. The register and unregister methods do nothing until a device has been selected, so
 * setSelectedDevice must come first.
 */
package com.alnelin;

import android.content.Context;
import android.util.Log;

import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;
import com.alnelin.movie.projection.entity.ValueHolder;

import java.util.Collection;

public class DeviceSelectionManager implements DeviceSelection {

    private static final String TAG = DeviceSelectionManager.class.getSimpleName();
    private DeviceHolder selectedDevice;
    private ProjectionHelper helper;

    public DeviceSelectionManager() {
        helper = new ProjectionHelper();
    }

    @Override
    public ValueHolder getSelectedDevice() {
        return selectedDevice;
    }

    @Override
    public void setSelectedDevice(ValueHolder device) {
        Log.i(TAG, "Change selected device.");
        // The cast throws ClassCastException for any ValueHolder that is not a DeviceHolder.
        selectedDevice = (DeviceHolder) device;
        DeviceRegistry deviceRegistry = DeviceRegistry.getInstance();
        Collection<DeviceHolder> allDevices = deviceRegistry.getDevices();
        if (CollectionUtils.isNotEmpty(allDevices)) {
            for (DeviceHolder d : allDevices) {
                d.setSelected(false);
            }
        }
        // This runs after the clearing loop so the loop cannot undo it; a null device throws
        // NullPointerException here, after every flag has already been cleared.
        selectedDevice.setSelected(true);
        PlayUrlConfig.getInstance().setDirty(false);
    }

    @Override
    public void registerListeners(Context context) {
        if (!NullUtils.isNull(selectedDevice)) {
            helper.register(selectedDevice, context);
        }
    }

    @Override
    public void registerCallbacks(Context context) {
        if (!NullUtils.isNull(selectedDevice)) {
            helper.registerCallbacks(selectedDevice, context);
        }
    }

    @Override
    public void unregisterListeners(Context context) {
        if (!NullUtils.isNull(selectedDevice)) {
            helper.unregister(selectedDevice, context);
        }
    }
}
