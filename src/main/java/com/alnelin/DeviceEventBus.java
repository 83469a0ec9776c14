package com.alnelin;

import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Registry listener of a cast screen: each media renderer that appears or disappears is kept in
 * DeviceRegistry and handed, as its DeviceHolder, to the screen's DeviceListener. Added to the
 * UPnP registry when the cast service is bound. Registry events arrive on the searching thread;
 * the screens' listeners move the list changes to the UI thread.
 */
public class DeviceEventBus extends DefaultRegistryListener {

    private DeviceListener listener;

    public void addListener(DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * The same as addListener, under the name the projection screen uses.
     */
    public void register(DeviceListener listener) {
        addListener(listener);
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        if (!device.getType().implies(UpnpManager.MEDIA_RENDERER)) {
            return;
        }
        DeviceHolder holder = new DeviceHolder(device);
        DeviceRegistry.getInstance().addDevice(holder);
        if (listener != null) {
            listener.onDeviceAdded(holder);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        DeviceHolder holder = DeviceRegistry.getInstance().findByDevice(device);
        if (holder == null) {
            return;
        }
        DeviceRegistry.getInstance().removeDevice(holder);
        if (listener != null) {
            listener.onDeviceRemoved(holder);
        }
    }
}
