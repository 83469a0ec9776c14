/*
 * Wraps a UPnP Device together with a selection flag. getValue returns the same device as
 * getDevice, so the holder can be used wherever a ValueHolder is expected.
 */
package com.alnelin.movie.projection.entity;

import org.fourthline.cling.model.meta.Device;

public class DeviceHolder implements ValueHolder<Device> {
    private Device device;
    private boolean selected;

    @Override
    public Device getValue() {
        return getDevice();
    }

    public DeviceHolder(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
