/*
 * Stand-in for Cling's org.fourthline.cling.model.types.UDAServiceType, which no registry serves:
 * a service type in the UPnP Forum's namespace (schemas-upnp-org), version 1.
 */
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {

    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) {
        super(DEFAULT_NAMESPACE, type, 1);
    }
}
