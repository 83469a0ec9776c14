/*
 * Lazily created singleton that fronts a Cling UPnP service and a DeviceSelection, both injected
 * through setters. Service methods start a search, list MediaRenderer devices wrapped as
 * DeviceHolders, and hand out the shared ControlPointHolder bound to the service's control point.
 * Selection methods delegate to the injected DeviceSelection. Until the setters are called, most
 * methods skip their work or return null, but getRegistry and setSelectedDevice have no such
 * guard.
 */
package com.alnelin;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alnelin.movie.projection.entity.ControlPointHolder;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.Provider;
import com.alnelin.movie.projection.entity.ValueHolder;
import com.alnelin.movie.projection.service.ClingUpnpService;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

public class UpnpManager {

    /**
     * Standard UPnP type identifiers; MEDIA_RENDERER filters the registry lookup in getDevices3.
     */
    public static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    public static final DeviceType MEDIA_RENDERER = new UDADeviceType("MediaRenderer");

    private static UpnpManager instance = null;
    /**
     * Null until setUpnpService; every method that uses it except getRegistry checks for null
     * first.
     */
    private ClingUpnpService upnpService;
    /**
     * Null until setSelection; every delegating method except setSelectedDevice checks for null
     * first.
     */
    private DeviceSelection selection;

    private UpnpManager() {
    }

    public static UpnpManager getInstance() {
        if (NullUtils.isNull(instance)) {
            instance = new UpnpManager();
        }
        return instance;
    }

    public void search3() {
        // With no service set, no search is started and nothing is reported.
        if (!NullUtils.isNull(upnpService)) {
            upnpService.getControlPoint().search();
        }
    }

    @Nullable
    public Collection<DeviceHolder> getDevices3() {
        // Returns null, not an empty list, when no service is set or no renderer is registered, so
        // callers must null-check.
        Collection<DeviceHolder> deviceHolders = null;
        if (!NullUtils.isNull(upnpService)) {
            Registry registry = upnpService.getRegistry();
            Collection<Device> devices = registry.getDevices(MEDIA_RENDERER);
            if (!CollectionUtils.isEmpty(devices)) {
                deviceHolders = new ArrayList<>();
                for (Device device : devices) {
                    // Each call wraps every device in a new DeviceHolder, so holders from separate
                    // calls are distinct objects.
                    deviceHolders.add(new DeviceHolder(device));
                }
            }
        }
        return deviceHolders;
    }

    @Nullable
    public Provider getRendererController() {
        ControlPointHolder controller;
        if (NullUtils.isNull(upnpService)) {
            controller = null;
        } else {
            // Each call rebinds the process-wide ControlPointHolder to the current control point
            // and returns that shared object, not a new controller.
            ControlPointHolder.getInstance().setControlPoint(upnpService.getControlPoint());
            controller = ControlPointHolder.getInstance();
        }
        return controller;
    }

    public Registry getRegistry() {
        // Requires setUpnpService first; with no service this throws NullPointerException.
        return upnpService.getRegistry();
    }

    public ValueHolder getSelectedDevice() {
        return NullUtils.isNull(selection) ? null : selection.getSelectedDevice();
    }

    public void setSelectedDevice(ValueHolder device) {
        // Requires setSelection first; with no selection this throws NullPointerException.
        selection.setSelectedDevice(device);
    }

    public void registerListeners(Context context) {
        if (!NullUtils.isNull(selection)) {
            selection.registerListeners(context);
        }
    }

    /**
     * Starts the selected device's RenderingControl subscription (registerListeners starts its
     * AVTransport one). Skipped silently while no selection is set.
     */
    public void registerCallbacks(Context context) {
        if (!NullUtils.isNull(selection)) {
            selection.registerCallbacks(context);
        }
    }

    public void unregisterListeners(Context context) {
        if (!NullUtils.isNull(selection)) {
            selection.unregisterListeners(context);
        }
    }

    /**
     * The setters are the only way to supply the two dependencies, so call both before relying on
     * the manager.
     */
    public void setUpnpService(ClingUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setSelection(DeviceSelection selection) {
        this.selection = selection;
    }
}
