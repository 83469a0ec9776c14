/*
 * Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice, which no registry serves:
 * a device found on the network (here: the stand-in renderer).
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice extends Device {

    public RemoteDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
