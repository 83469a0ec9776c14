/*
 * Static shortcuts into the DlnaManager singleton: finding a service type on the selected device
 * and getting the current control point. Each returns null when the state it needs has not been
 * set.
 */
package com.alnelin;

import android.support.annotation.Nullable;

import com.alnelin.movie.projection.entity.ControlPointHolder;
import com.alnelin.movie.projection.entity.DeviceHolder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class DlnaHelper {

	@Nullable
	public static Service findService2(ServiceType serviceType) {
		DeviceHolder deviceHolder = DlnaManager.getInstance().getSelectedDevice();
		// Casts the holder's value to a Cling Device and asks it for the service type; Cling's
		// findService returns null when the device has no such service.
		return NullUtils.isNull(deviceHolder) ? null : ((Device) deviceHolder.getValue()).findService(serviceType);
	}

	@Nullable
	public static ControlPoint getControlPoint() {
		ControlPoint controlPoint = null;
		// This call also writes the service's current control point into the shared holder before
		// returning it.
		ControlPointHolder controlPointHolder = DlnaManager.getInstance().getControlPointHolder();

		if (!NullUtils.isNull(controlPointHolder)) {
			controlPoint = (ControlPoint) controlPointHolder.get();
		}

		return controlPoint;
	}

}
