/*
 * Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint, which no registry serves
 * (Cling's interface and ControlPointImpl are one plain class here). There is no network: search()
 * puts the in-process StandInRenderer into the registry, and execute() runs actions and
 * subscriptions against it at once, on the calling thread.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public class ControlPoint {

    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    /**
     * "Finds" the stand-in renderer: the registry adds it (once) and tells its listeners.
     */
    public void search() {
        registry.addDevice(StandInRenderer.get());
    }

    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }

    public void execute(SubscriptionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }
}
