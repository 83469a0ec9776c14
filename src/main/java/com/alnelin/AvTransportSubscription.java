/*
 * Turns the cast device's AVTransport events into app broadcasts. eventReceived takes the
 * TransportState value out of the LastChange XML through lastChangeValue and sends one Intent for
 * each recognised state. The other callbacks only log the subscription's life cycle. Nothing is
 * kept between events, so repeated events with the same state send repeated broadcasts.
 */
package com.alnelin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Xml;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Event subscription to the cast device's AVTransport service. Each TransportState the device
 * reports in its LastChange event is broadcast as the playback action the projection screen
 * listens for (playing, paused_playback, stopped, transitioning).
 */
public class AvTransportSubscription extends SubscriptionCallback {

    private static final String TAG = AvTransportSubscription.class.getSimpleName();

    /**
     * Used only to send broadcasts; whatever Context is passed is held as long as this
     * subscription.
     */
    private final Context context;

    public AvTransportSubscription(Service service, Context context) {
        super(service);
        this.context = context;
    }

    @Override
    protected void eventReceived(GENASubscription subscription) {
        // Null when the event has no LastChange, no TransportState element, or unparsable XML; any
        // of these sends nothing.
        String state = lastChangeValue(subscription, "TransportState");
        // States compare case-sensitively, and any other value, such as NO_MEDIA_PRESENT or
        // "playing", leaves action null.
        String action = null;
        if ("PLAYING".equals(state)) {
            action = "com.zane.androidupnpdemo.action.playing";
        } else if ("PAUSED_PLAYBACK".equals(state)) {
            action = "com.zane.androidupnpdemo.action.paused_playback";
        } else if ("STOPPED".equals(state)) {
            action = "com.zane.androidupnpdemo.action.stopped";
        } else if ("TRANSITIONING".equals(state)) {
            action = "com.zane.androidupnpdemo.action.transitioning";
        }
        if (action != null) {
            // A plain broadcast with no extras, so receivers learn only the action.
            context.sendBroadcast(new Intent(action));
        }
    }

    @Override
    protected void established(GENASubscription subscription) {
        Log.i(TAG, "AVTransport subscription established: " + subscription.getSubscriptionId());
    }

    @Override
    protected void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
        Log.i(TAG, "AVTransport subscription ended: " + reason);
    }

    @Override
    protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
        Log.e(TAG, "AVTransport subscription failed: " + defaultMsg);
    }

    @Override
    protected void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
        Log.w(TAG, "AVTransport events missed: " + numberOfMissedEvents);
    }

    /**
     * The "val" of the first element with the given name in the event's LastChange document, or
     * null when the event has none.
     */
    static String lastChangeValue(GENASubscription subscription, String element) {
        // Only the LastChange variable is read. Its string form is parsed below as an XML
        // document.
        StateVariableValue lastChange = subscription.getCurrentValues().get("LastChange");
        if (lastChange == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(lastChange.toString()));
            // The first START_TAG with the wanted name wins, at any depth. For example,
            // TransportState with val="PLAYING" inside InstanceID returns PLAYING. An element that
            // lacks val returns null rather than the search going on.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && element.equals(parser.getName())) {
                    return parser.getAttributeValue(null, "val");
                }
            }
        } catch (Exception e) {
            // Malformed XML or a parser failure is logged and treated as no value.
            Log.e(TAG, "Bad LastChange event", e);
        }
        return null;
    }
}
