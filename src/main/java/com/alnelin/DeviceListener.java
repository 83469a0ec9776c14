/*
 * Callback contract told when a device value is added or removed.
 */
package com.alnelin;

import com.alnelin.movie.projection.entity.ValueHolder;

public interface DeviceListener {

    void onDeviceAdded(ValueHolder device);

    void onDeviceRemoved(ValueHolder device);
}
