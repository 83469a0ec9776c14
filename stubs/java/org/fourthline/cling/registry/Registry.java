/*
 * Stand-in for Cling's org.fourthline.cling.registry.Registry, which no registry serves (Cling's
 * interface and RegistryImpl are one plain class here). It holds the remote devices found by
 * ControlPoint.search() and tells its listeners, on the calling thread, when one is added or
 * removed.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> remoteDevices = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /**
     * The devices whose type is (a version of) the given type.
     */
    public Collection<Device> getDevices(DeviceType deviceType) {
        Collection<Device> devices = new ArrayList<>();
        for (RemoteDevice device : remoteDevices) {
            if (device.getType().implies(deviceType)) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * Adds a device not yet held and tells the listeners.
     */
    public void addDevice(RemoteDevice device) {
        if (remoteDevices.contains(device)) {
            return;
        }
        remoteDevices.add(device);
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        if (!remoteDevices.remove(device)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public void shutdown() {
        listeners.clear();
        remoteDevices.clear();
    }
}
