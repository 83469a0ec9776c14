package com.alnelin;

import android.content.Context;

import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.Provider;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * Starts and ends the event subscriptions to the selected cast device, through UpnpManager's
 * control point: register its AVTransport (playback state, broadcast to the screen),
 * registerCallbacks its RenderingControl (volume). A new subscription of either kind ends the one
 * before it, so each helper keeps at most one of each.
 */
public class ProjectionHelper {

    private AvTransportSubscription avTransportSubscription;
    private RenderingControlSubscription renderingControlSubscription;

    public void register(DeviceHolder deviceHolder, Context context) {
        if (NullUtils.isNotNull(avTransportSubscription)) {
            avTransportSubscription.end();
        }
        ControlPoint controlPoint = getControlPoint();
        if (NullUtils.isNull(controlPoint)) {
            return;
        }
        avTransportSubscription = new AvTransportSubscription(
                deviceHolder.getDevice().findService(UpnpManager.AV_TRANSPORT), context);
        controlPoint.execute(avTransportSubscription);
    }

    public void registerCallbacks(DeviceHolder deviceHolder, Context context) {
        if (NullUtils.isNotNull(renderingControlSubscription)) {
            renderingControlSubscription.end();
        }
        ControlPoint controlPoint = getControlPoint();
        if (NullUtils.isNull(controlPoint)) {
            return;
        }
        renderingControlSubscription = new RenderingControlSubscription(
                deviceHolder.getDevice().findService(UpnpManager.RENDERING_CONTROL), context);
        controlPoint.execute(renderingControlSubscription);
    }

    /**
     * Ends both subscriptions.
     */
    public void unregister(DeviceHolder deviceHolder, Context context) {
        if (NullUtils.isNotNull(avTransportSubscription)) {
            avTransportSubscription.end();
            avTransportSubscription = null;
        }
        if (NullUtils.isNotNull(renderingControlSubscription)) {
            renderingControlSubscription.end();
            renderingControlSubscription = null;
        }
    }

    private static ControlPoint getControlPoint() {
        Provider controller = UpnpManager.getInstance().getRendererController();
        return NullUtils.isNull(controller) ? null : (ControlPoint) controller.get();
    }
}
