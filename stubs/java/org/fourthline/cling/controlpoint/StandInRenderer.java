/*
 * Not part of Cling: the one UPnP MediaRenderer this process "finds" in place of a TV on the
 * network (Cling is not rebuilt). ControlPoint.search() adds it to the registry. It has an
 * AVTransport and a RenderingControl service and keeps what it is sent: the URI and metadata of
 * SetAVTransportURI and the transport state set by Play, Pause and Stop; its RenderingControl
 * reports a fixed volume. Subscribers get each change as a "LastChange" event. get() and the getters let tests read its state; reset() returns it to the
 * state it starts in.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInRenderer extends RemoteDevice {

    public static final String FRIENDLY_NAME = "Stand-in Media Renderer";

    public static final String NO_MEDIA_PRESENT = "NO_MEDIA_PRESENT";
    public static final String STOPPED = "STOPPED";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSED_PLAYBACK = "PAUSED_PLAYBACK";

    private static final int DEFAULT_VOLUME = 20;

    private static StandInRenderer instance;

    private final Service avTransport;
    private final Service renderingControl;
    private final List<SubscriptionCallback> subscriptions = new CopyOnWriteArrayList<>();

    private String uri;
    private String metadata;
    private String transportState = NO_MEDIA_PRESENT;

    public static synchronized StandInRenderer get() {
        if (instance == null) {
            instance = new StandInRenderer();
        }
        return instance;
    }

    private StandInRenderer() {
        super(new UDADeviceType("MediaRenderer"), new DeviceDetails(FRIENDLY_NAME),
                new Service(new UDAServiceType("AVTransport")),
                new Service(new UDAServiceType("RenderingControl")));
        avTransport = findService(new UDAServiceType("AVTransport"));
        renderingControl = findService(new UDAServiceType("RenderingControl"));
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getMetadata() {
        return metadata;
    }

    public synchronized String getTransportState() {
        return transportState;
    }

    public synchronized void reset() {
        uri = null;
        metadata = null;
        transportState = NO_MEDIA_PRESENT;
        subscriptions.clear();
    }

    /**
     * Carries out the callback's action and reports to it; subscribers then get the change, as a
     * renderer's event follows its response.
     */
    void run(ActionCallback callback) {
        ActionInvocation invocation = callback.getActionInvocation();
        String name = invocation.getActionName();
        Service service = invocation.getService();
        String error = null;
        Service changed = null;
        synchronized (this) {
            if (service == avTransport && "SetAVTransportURI".equals(name)) {
                uri = (String) invocation.getInput("CurrentURI");
                metadata = (String) invocation.getInput("CurrentURIMetaData");
                transportState = STOPPED;
                changed = avTransport;
            } else if (service == avTransport && "Play".equals(name)) {
                if (uri == null) {
                    error = "701 Transition not available";
                } else {
                    transportState = PLAYING;
                    changed = avTransport;
                }
            } else if (service == avTransport && "Pause".equals(name)) {
                if (!PLAYING.equals(transportState)) {
                    error = "701 Transition not available";
                } else {
                    transportState = PAUSED_PLAYBACK;
                    changed = avTransport;
                }
            } else if (service == avTransport && "Stop".equals(name)) {
                if (uri != null) {
                    transportState = STOPPED;
                    changed = avTransport;
                }
            } else {
                error = "401 Invalid Action";
            }
        }
        // Only those subscribed when the change happened (and still subscribed) hear of it.
        List<SubscriptionCallback> subscribers = new java.util.ArrayList<>(subscriptions);
        if (error == null) {
            callback.success(invocation);
        } else {
            callback.failure(invocation, new UpnpResponse(500, "Internal Server Error"),
                    "Error on action " + name + ": " + error);
        }
        if (changed != null) {
            String lastChange = lastChange(changed);
            for (SubscriptionCallback subscriber : subscribers) {
                if (subscriber.getService() == changed && subscriptions.contains(subscriber)) {
                    deliver(subscriber, lastChange);
                }
            }
        }
    }

    void subscribe(SubscriptionCallback callback) {
        subscriptions.add(callback);
        callback.established(callback.getSubscription());
        deliver(callback, lastChange(callback.getService()));
    }

    boolean unsubscribe(SubscriptionCallback callback) {
        return subscriptions.remove(callback);
    }

    private void deliver(SubscriptionCallback callback, String lastChange) {
        GENASubscription subscription = callback.getSubscription();
        subscription.getCurrentValues().put("LastChange", new StateVariableValue(lastChange));
        callback.eventReceived(subscription);
    }

    /**
     * The service's LastChange document, as a UPnP renderer sends it.
     */
    private synchronized String lastChange(Service service) {
        if (service == renderingControl) {
            return "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/RCS/\"><InstanceID val=\"0\">"
                    + "<Volume channel=\"Master\" val=\"" + DEFAULT_VOLUME + "\"/></InstanceID></Event>";
        }
        return "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\">"
                + "<TransportState val=\"" + transportState + "\"/>"
                + "<AVTransportURI val=\"" + escape(uri) + "\"/></InstanceID></Event>";
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
