/*
 * Stand-in for Cling's org.fourthline.cling.registry.RegistryListener, which no registry serves.
 * Only the two notifications the stand-in Registry sends: a remote device added or removed.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface RegistryListener {

    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
