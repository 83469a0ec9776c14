/*
 * Drives a cast device through UPnP: each command finds the AVTransport service of the selected
 * device and the control point, fails at once if either is missing, and otherwise runs the
 * matching Cling action, turning its success or failure into an ActionResult for the callback.
 * play chains three such commands. The play state is only a stored value; no command here changes
 * it, so callers must set it themselves.
 */
package com.alnelin;

import android.text.TextUtils;

import com.alnelin.movie.projection.entity.ActionResult;
import com.alnelin.movie.projection.entity.Payload;
import com.alnelin.movie.projection.entity.Provider;
import com.alnelin.movie.projection.entity.ValueHolder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * Sends the projection screen's playback commands to the AVTransport service of the device
 * selected in UpnpManager, through UpnpManager's control point, and reports each result to a
 * ProjectionCallback. It also keeps the device's play state as the screen last learnt it
 * (1 playing, 2 paused, 3 stopped); it starts as stopped, so the first start sends a new video.
 */
public class PlaybackController {

    private static final int STATE_STOPPED = 3;

    private int playState = STATE_STOPPED;

    public int getPlayState() {
        return playState;
    }

    /**
     * Stores any int as given; nothing here checks it against the 1 to 3 states.
     */
    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * Casts a new video: stops what the device is playing, hands it the URL (with the title in
     * its metadata), then starts it. The callback hears the first failure or the final play.
     */
    public void play(final String url, final String title, final ProjectionCallback callback) {
        // Stop comes first so the device drops its current media before it gets a new URI; if stop
        // fails, setUri and resume never run.
        stop(new ProjectionCallback() {
            @Override
            public void onSuccess(Payload payload) {
                // Runs only after the device confirmed the stop; the stop's payload is discarded.
                setUri(url, title, new ProjectionCallback() {
                    @Override
                    public void onSuccess(Payload payload) {
                        // On success the caller's callback hears only resume's result, so its
                        // payload is the Play invocation.
                        resume(callback);
                    }

                    @Override
                    public void onFail(Payload payload) {
                        // Failures of setUri, and of stop below, go straight to the caller with
                        // the failing step's payload; no later step is tried.
                        callback.onFail(payload);
                    }
                });
            }

            @Override
            public void onFail(Payload payload) {
                callback.onFail(payload);
            }
        });
    }

    /**
     * Plays the video the device already holds (after a pause).
     */
    public void resume(final ProjectionCallback callback) {
        Service service = findAvTransport();
        ControlPoint controlPoint = getControlPoint();
        // Both lookups return null when no device is selected, the device has no AVTransport
        // service, or no renderer controller exists; the failure is then reported right away,
        // before any network call.
        if (NullUtils.isNull(service) || NullUtils.isNull(controlPoint)) {
            callback.onFail(new ActionResult(null, null, "No cast device"));
            return;
        }
        // The Play action's answer comes back through success or failure below, not as a return
        // value, so the callback is told only when the device has answered.
        controlPoint.execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResult(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFail(new ActionResult(invocation, operation, defaultMsg));
            }
        });
    }

    public void pause(final ProjectionCallback callback) {
        Service service = findAvTransport();
        ControlPoint controlPoint = getControlPoint();
        if (NullUtils.isNull(service) || NullUtils.isNull(controlPoint)) {
            callback.onFail(new ActionResult(null, null, "No cast device"));
            return;
        }
        // Pause follows the same guard and callback pattern as resume; only the action differs.
        controlPoint.execute(new Pause(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResult(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFail(new ActionResult(invocation, operation, defaultMsg));
            }
        });
    }

    public void stop(final ProjectionCallback callback) {
        Service service = findAvTransport();
        ControlPoint controlPoint = getControlPoint();
        if (NullUtils.isNull(service) || NullUtils.isNull(controlPoint)) {
            callback.onFail(new ActionResult(null, null, "No cast device"));
            return;
        }
        // Stop uses the same guard and wrapping; play relies on its success callback to continue.
        controlPoint.execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResult(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFail(new ActionResult(invocation, operation, defaultMsg));
            }
        });
    }

    private void setUri(String url, String title, final ProjectionCallback callback) {
        Service service = findAvTransport();
        ControlPoint controlPoint = getControlPoint();
        if (NullUtils.isNull(service) || NullUtils.isNull(controlPoint)) {
            callback.onFail(new ActionResult(null, null, "No cast device"));
            return;
        }
        // The URL goes to the device twice: raw as the CurrentURI argument, and escaped inside the
        // metadata.
        controlPoint.execute(new SetAVTransportURI(service, url, metadata(url, title)) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResult(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFail(new ActionResult(invocation, operation, defaultMsg));
            }
        });
    }

    /**
     * The DIDL-Lite item a renderer shows for the URL: a video item with the title.
     */
    private static String metadata(String url, String title) {
        // Both values pass through htmlEncode so the XML stays well formed: a title of Tom & Jerry
        // becomes Tom &amp; Jerry, and a URL query a=1&b=2 becomes a=1&amp;b=2 inside res; a null
        // title gives an empty dc:title.
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + TextUtils.htmlEncode(title == null ? "" : title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + TextUtils.htmlEncode(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    private static Service findAvTransport() {
        ValueHolder device = UpnpManager.getInstance().getSelectedDevice();
        // The holder's value is cast to a Cling Device; findService returns null if the device
        // lacks AVTransport, which the callers' guard turns into a failure.
        return NullUtils.isNull(device) ? null : ((Device) device.getValue()).findService(UpnpManager.AV_TRANSPORT);
    }

    private static ControlPoint getControlPoint() {
        Provider controller = UpnpManager.getInstance().getRendererController();
        // The controller's object is cast to ControlPoint; no controller means null and the same
        // immediate failure.
        return NullUtils.isNull(controller) ? null : (ControlPoint) controller.get();
    }
}
