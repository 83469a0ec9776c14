/*
 * Stand-in for Cling's org.fourthline.cling.model.meta.LocalDevice, which no registry serves:
 * a device this application would publish. The app only names the type.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class LocalDevice extends Device {

    public LocalDevice(DeviceType type, DeviceDetails details, Service... services) {
        super(type, details, services);
    }
}
