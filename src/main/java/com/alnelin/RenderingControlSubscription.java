/*
 * Logs each stage of a GENA subscription to the cast device's RenderingControl service: Cling
 * calls established, eventReceived, eventsMissed, failed and ended, and each writes at most one
 * log line, at warning level for missed events and error level for failures.
 */
package com.alnelin;

import android.content.Context;
import android.util.Log;

import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

/**
 * Event subscription to the cast device's RenderingControl service: the volume the device
 * reports in its LastChange events is logged (no screen shows it).
 */
public class RenderingControlSubscription extends SubscriptionCallback {

    private static final String TAG = RenderingControlSubscription.class.getSimpleName();

    public RenderingControlSubscription(Service service, Context context) {
        super(service);
    }

    @Override
    protected void eventReceived(GENASubscription subscription) {
        // Reuses AvTransportSubscription's LastChange reader with the key Volume; when it returns
        // null the event is dropped without a log line.
        String volume = AvTransportSubscription.lastChangeValue(subscription, "Volume");
        if (volume != null) {
            Log.i(TAG, "Device volume: " + volume);
        }
    }

    @Override
    protected void established(GENASubscription subscription) {
        Log.i(TAG, "RenderingControl subscription established: " + subscription.getSubscriptionId());
    }

    @Override
    protected void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
        Log.i(TAG, "RenderingControl subscription ended: " + reason);
    }

    @Override
    protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
        // Only Cling's default message is logged; the response status and exception are not.
        Log.e(TAG, "RenderingControl subscription failed: " + defaultMsg);
    }

    @Override
    protected void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
        // Missed events are only counted; nothing is requested again, so volume changes inside the
        // gap never reach the log.
        Log.w(TAG, "RenderingControl events missed: " + numberOfMissedEvents);
    }
}
