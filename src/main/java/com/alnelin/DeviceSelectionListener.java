/*
 * Callback pair telling a listener that a device holder has become selected or has stopped being
 * selected.
 */
package com.alnelin;

import com.alnelin.movie.projection.entity.DeviceHolder;

public interface DeviceSelectionListener {

	void onDeviceSelected(DeviceHolder deviceHolder);

	void onDeviceDeselected(DeviceHolder deviceHolder);

}
