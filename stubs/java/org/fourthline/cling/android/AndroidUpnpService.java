/*
 * Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpService, which no registry serves:
 * the interface of the binder AndroidUpnpServiceImpl hands to bound clients.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {

    UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
