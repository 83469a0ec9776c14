/*
 * Stand-in for Cling's org.fourthline.cling.model.meta.Device, which no registry serves: a UPnP
 * device with its type, details (friendly name) and services. Not generic here.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {

    private final DeviceType type;
    private final DeviceDetails details;
    private final Service[] services;

    protected Device(DeviceType type, DeviceDetails details, Service... services) {
        this.type = type;
        this.details = details;
        this.services = services;
        for (Service service : services) {
            service.setDevice(this);
        }
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * The first service of the given type (or a later version of it), or null.
     */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().implies(serviceType)) {
                return service;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return details.getFriendlyName() + " (" + type + ")";
    }
}
