/*
 * Stand-in for Cling's org.fourthline.cling.model.types.UDADeviceType, which no registry serves:
 * a device type in the UPnP Forum's namespace (schemas-upnp-org), version 1.
 */
package org.fourthline.cling.model.types;

public class UDADeviceType extends DeviceType {

    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDADeviceType(String type) {
        super(DEFAULT_NAMESPACE, type, 1);
    }
}
