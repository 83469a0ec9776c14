package com.alnelin.movie.projection.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A found device as DlnaManager lists it and SelectedDeviceController keeps it selected: the
 * Device with its selected flag, both held by DeviceHolder.
 */
public class DeviceEntity extends DeviceHolder {

    public DeviceEntity(Device device) {
        super(device);
    }
}
