package com.alnelin;

import android.content.Context;

import com.alnelin.movie.projection.entity.ValueHolder;

/**
 * The cast device chosen for projection, kept by UpnpManager: setting it marks it selected, and
 * its event subscriptions (AVTransport: registerListeners, RenderingControl: registerCallbacks)
 * are started with a context and ended by unregisterListeners.
 */
public interface DeviceSelection {

    ValueHolder getSelectedDevice();

    void setSelectedDevice(ValueHolder device);

    void registerListeners(Context context);

    void registerCallbacks(Context context);

    void unregisterListeners(Context context);
}
