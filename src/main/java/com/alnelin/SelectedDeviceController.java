/*
 * Keeps the chosen device and starts subscriptions on it. Selecting a device clears the selected
 * flag on every device in DeviceRegistry, marks only the new one, and disables VideoUrls. The
 * start methods pass the selection to a DlnaServiceLauncher, which keeps one subscription of each
 * kind.
 */
package com.alnelin;

import android.content.Context;
import android.util.Log;

import com.alnelin.movie.projection.entity.DeviceEntity;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;

import java.util.Collection;

public class SelectedDeviceController implements DeviceSelector {
	private static final String TAG = SelectedDeviceController.class.getSimpleName();

	private DlnaServiceLauncher launcher = new DlnaServiceLauncher();

	private DeviceEntity selectedDevice;

	@Override
	public DeviceHolder getSelectedDevice() {
		return selectedDevice;
	}

	@Override
	public void setSelectedDevice(DeviceHolder deviceHolder) {
		Log.i(TAG, "Change selected device.");
		// The holder must be a DeviceEntity or the cast throws ClassCastException; a null holder
		// passes the cast but fails at setSelected below.
		selectedDevice = (DeviceEntity) deviceHolder;
		Collection<DeviceHolder> DeviceEntities = DeviceRegistry.getInstance().getDevices();

		// When the registry returns null, the reset step is skipped.
		if (NullUtils.isNotNull(DeviceEntities)) {
			for (DeviceHolder device : DeviceEntities) {
				device.setSelected(false);
			}
		}
		// Flagged after the reset so the new device stays selected even when it is also in the
		// registry.
		selectedDevice.setSelected(true);
		VideoUrls.getInstance().setEnabled(false);
	}

	@Override
	public void startAvTransport(Context context) {
		// Nothing starts until a device has been selected.
		if (!NullUtils.isNull(selectedDevice)) {
			launcher.startAvTransport(selectedDevice, context);
		}
	}

	@Override
	public void startRenderingControl(Context context) {
		if (!NullUtils.isNull(selectedDevice)) {
			launcher.startRenderingControl(selectedDevice, context);
		}
	}
}
