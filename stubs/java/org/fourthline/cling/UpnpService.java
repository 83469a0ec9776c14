/*
 * Stand-in for Cling's org.fourthline.cling.UpnpService, which no registry serves. The UPnP stack
 * is not rebuilt: this holds one Registry and one ControlPoint working against the in-process
 * stand-in renderer (controlpoint.StandInRenderer). Cling's interface and UpnpServiceImpl are one
 * plain class here.
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class UpnpService {

    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);

    public Registry getRegistry() {
        return registry;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void shutdown() {
        registry.shutdown();
    }
}
