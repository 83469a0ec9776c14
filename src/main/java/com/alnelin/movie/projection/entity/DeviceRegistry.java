/*
 * Keeps a single shared, lazily created list of device holders. Entries are added and removed one
 * at a time, or the whole collection is swapped out.
 */
package com.alnelin.movie.projection.entity;

import android.support.annotation.Nullable;

import com.alnelin.NullUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

/**
 * 设备注册信息
 */

public class DeviceRegistry {

    private static DeviceRegistry instance = null;
    private Collection<DeviceHolder> devices = new ArrayList<>();

    private DeviceRegistry() {

    }

    public static DeviceRegistry getInstance() {
        if (NullUtils.isNull(instance)) {
            instance = new DeviceRegistry();
        }
        return instance;
    }

    /**
     * DeviceHolder does not override equals, so only the identical holder instance is removed.
     */
    public void removeDevice(DeviceHolder deviceHolder) {
        devices.remove(deviceHolder);
    }

    /**
     * Null holders are ignored. The same holder can be added twice, because the list does not
     * check for duplicates.
     */
    public void addDevice(DeviceHolder deviceHolder) {
        if (deviceHolder != null && devices != null) {
            devices.add(deviceHolder);
        }
    }

    @Nullable
    public DeviceHolder findByDevice(Device device) {
        for (DeviceHolder deviceHolder : devices) {
            Device device1 = deviceHolder.getDevice();
            if (device1 != null && device1.equals(device)) {
                return deviceHolder;
            }
        }
        return null;
    }

    @Nullable
    public Collection<DeviceHolder> getDevices() {
        return devices;
    }

    public void setDevices(Collection<DeviceHolder> devices) {
        this.devices = devices;
    }
}
