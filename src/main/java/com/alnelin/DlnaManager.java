/*
 * Process-wide singleton that links the Cling UPnP service to the device selector. Callers inject
 * a ClingUpnpService and a DeviceSelector through the setters, and most methods then delegate to
 * them. While the service is unset, search does nothing and the device-list and control-point
 * getters return null. Selection and subscription starts are forwarded to the selector, which does
 * the work.
 */
package com.alnelin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alnelin.movie.projection.entity.ControlPointHolder;
import com.alnelin.movie.projection.entity.DeviceEntity;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.service.ClingUpnpService;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

/**
 * This class was designed for manage dlna's entities
 *
 */
public class DlnaManager {
	/* Service types used in querying for services on the network */
	public static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
	public static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
	/**
	 * Used to filter the registry down to media renderers in getDevices2.
	 */
	public static final DeviceType MEDIA_RENDERER = new UDADeviceType("MediaRenderer");

	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static DlnaManager instance = null;

	private ClingUpnpService upnpService;
	private DeviceSelector selector;

	private DlnaManager() {

	}

	public static DlnaManager getInstance() {
		if (NullUtils.isNull(instance)) {
			instance = new DlnaManager();
		}
		return instance;
	}

	/**
	 * Sends a discovery search through the control point; devices that respond are added to the
	 * registry, which getDevices2 reads.
	 */
	public void search2() {
		if (!NullUtils.isNull(upnpService)) {
			ControlPoint controlPoint = upnpService.getControlPoint();
			controlPoint.search();
		}
	}

	@Nullable
	public Collection<DeviceEntity> getDevices2() {
		// Stays null, not empty, when there is no service or no renderer is registered, so callers
		// must check for null.
		Collection<DeviceEntity> DeviceEntities = null;
		if (!NullUtils.isNull(upnpService)) {
			Collection<Device> devices = upnpService.getRegistry().getDevices(MEDIA_RENDERER);
			if (!CollectionUtils.isEmpty(devices)) {
				DeviceEntities = new ArrayList<>();
				for (Device device : devices) {
					// Each Cling device is wrapped in a new DeviceEntity on every call, so
					// repeated calls return different wrapper objects.
					DeviceEntities.add(new DeviceEntity(device));
				}
			}

		}
		return DeviceEntities;
	}

	/**
	 * Every call writes the current control point into the shared ControlPointHolder. Returns null
	 * while no service is set.
	 */
	@Nullable
	public ControlPointHolder getControlPointHolder() {
		ControlPointHolder controlPointHolder = null;

		if (!NullUtils.isNull(upnpService)) {
			ControlPointHolder holder = ControlPointHolder.getInstance();
			holder.setControlPoint(upnpService.getControlPoint());
			controlPointHolder = holder;
		}
		return controlPointHolder;
	}

	/**
	 * Has no null guard, so setUpnpService must have been called first.
	 */
	public Registry getRegistry() {
		return upnpService.getRegistry();
	}

	/**
	 * Null when no selector is set or nothing has been selected.
	 */
	public DeviceHolder getSelectedDevice() {
		return NullUtils.isNull(selector) ? null : selector.getSelectedDevice();
	}

	public void setSelectedDevice(DeviceHolder deviceHolder) {
		// Requires a selector to have been set; unlike the getter, there is no null guard.
		selector.setSelectedDevice(deviceHolder);
	}

	/**
	 * Ignored without error when no selector is set; the same applies to startRenderingControl.
	 */
	public void startAvTransport(Context context) {
		if (!NullUtils.isNull(selector)) {
			selector.startAvTransport(context);
		}
	}

	public void startRenderingControl(Context context) {
		if (!NullUtils.isNull(selector)) {
			selector.startRenderingControl(context);
		}
	}

	public void setUpnpService(ClingUpnpService upnpService) {
		this.upnpService = upnpService;
	}

	public void setSelector(DeviceSelector selector) {
		this.selector = selector;
	}
}
