/*
 * Stand-in for Cling's org.fourthline.cling.model.meta.DeviceDetails, which no registry serves:
 * only the friendly name the app shows and remembers.
 */
package org.fourthline.cling.model.meta;

public class DeviceDetails {

    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
