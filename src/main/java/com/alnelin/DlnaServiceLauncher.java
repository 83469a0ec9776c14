/*
 * Starts subscriptions to a device's AVTransport and RenderingControl services through the current
 * control point. Each kind keeps at most one subscription reference. Starting a new one first ends
 * the previous one, then builds a subscription for the given device and hands it to the control
 * point to run.
 */
package com.alnelin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alnelin.movie.projection.entity.DeviceHolder;

import org.fourthline.cling.controlpoint.ControlPoint;

public class DlnaServiceLauncher {
	private AvTransportSubscription avTransportSubscription;
	private RenderingControlSubscription renderingControlSubscription;

	public void startAvTransport(@NonNull DeviceHolder deviceHolder, @NonNull Context context) {
		// The old subscription is ended before the control point is checked, so it stops even when
		// no new one can be started.
		if (NullUtils.isNotNull(avTransportSubscription)) {
			avTransportSubscription.end();
		}

		ControlPoint controlPoint = DlnaHelper.getControlPoint();

		if (NullUtils.isNull(controlPoint)) {
			// With no control point, nothing new is subscribed and the field still refers to the
			// ended subscription.
			return;
		}

		// Subscribe to the device's AVTransport service
		avTransportSubscription = new AvTransportSubscription(
				deviceHolder.getValue().findService(DlnaManager.AV_TRANSPORT), context
		);

		// The control point runs the subscription callback, which then receives the service's
		// events.
		controlPoint.execute(avTransportSubscription);
	}

	public void startRenderingControl(@NonNull DeviceHolder deviceHolder, @NonNull Context context) {
		// Same sequence as startAvTransport, applied to the RenderingControl service.
		if (NullUtils.isNotNull(renderingControlSubscription)) {
			renderingControlSubscription.end();
		}

		ControlPoint controlPoint = DlnaHelper.getControlPoint();

		if (NullUtils.isNull(controlPoint)) {
			return;
		}

		// Subscribe to the device's RenderingControl service
		renderingControlSubscription = new RenderingControlSubscription(
				deviceHolder.getValue().findService(DlnaManager.RENDERING_CONTROL), context
		);

		controlPoint.execute(renderingControlSubscription);
	}

}
