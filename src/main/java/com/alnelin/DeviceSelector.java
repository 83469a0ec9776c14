/*
 * Contract for holding the currently selected device and starting its AVTransport and
 * RenderingControl work, each with an Android Context.
 */
package com.alnelin;

import android.content.Context;

import com.alnelin.movie.projection.entity.DeviceHolder;

public interface DeviceSelector {
	/**
	 * 返回选中的设备
	 */
	DeviceHolder getSelectedDevice();

	/**
	 * 设置选中的设备
	 */
	void setSelectedDevice(DeviceHolder deviceHolder);

	void startAvTransport(Context context);

	void startRenderingControl(Context context);
}
