/*
 * Stand-in for Cling's org.fourthline.cling.controlpoint.SubscriptionCallback, which no registry
 * serves: a GENA event subscription to one service. Executed on the stand-in renderer it is
 * established, gets the current state as a first event, and then an event (the service's
 * "LastChange" value) after each change, until end(). The requested duration is not used: the
 * subscription lasts until end().
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback implements Runnable {

    protected final Service service;
    private ControlPoint controlPoint;
    private GENASubscription subscription;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this(service);
    }

    public Service getService() {
        return service;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public GENASubscription getSubscription() {
        return subscription;
    }

    @Override
    public void run() {
        Device device = service == null ? null : service.getDevice();
        if (!(device instanceof StandInRenderer)) {
            failed(null, null, null, "No device answers this subscription");
            return;
        }
        subscription = new GENASubscription(service);
        ((StandInRenderer) device).subscribe(this);
    }

    /**
     * Ends an established subscription; ended(...) is called once, with no cancel reason.
     */
    public void end() {
        if (subscription != null && ((StandInRenderer) service.getDevice()).unsubscribe(this)) {
            ended(subscription, null, new UpnpResponse(200, "OK"));
        }
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus,
                                   Exception exception, String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
