/*
 * Runs on the UI thread to add a discovered projection device to the activity's list, refresh the
 * adapter and either slide the list in or announce the device with a toast.
 */
package com.alnelin.movie.ui;

import android.text.TextUtils;
import android.view.View;

import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.util.ToastUtils;

class DeviceAddedRunnable implements Runnable {
    private final com.alnelin.movie.projection.entity.ValueHolder device;
    private final ProjectionDeviceCallback owner;

    DeviceAddedRunnable(ProjectionDeviceCallback projectionDeviceCallback, com.alnelin.movie.projection.entity.ValueHolder device) {
        this.owner = projectionDeviceCallback;
        this.device = device;
    }

    @Override
    public void run() {
        // The cast requires the holder to be a DeviceHolder; any other subtype throws
        // ClassCastException.
        owner.activity.deviceList.add((DeviceHolder) device);
        owner.activity.deviceAdapter.notifyDataSetChanged();
        if (owner.activity.deviceList.size() > 0) {
            owner.activity.mSearchDecviceLayout.setVisibility(View.GONE);
            // showingDevices is set unless msgInfo exists and its from equals "本地".
            if(owner.activity.msgInfo == null || TextUtils.isEmpty(owner.activity.msgInfo.getFrom()) || !"本地".equals(owner.activity.msgInfo.getFrom())){
                owner.activity.showingDevices = true;
            }
            // When active is set, the list slides in and active is cleared, so later additions
            // only show a toast.
            if (owner.activity.active) {
                owner.activity.slideInDeviceList();
                owner.activity.active = false;
            } else {
                ToastUtils.showToast("有可投屏设备加入网络");
            }
        }
    }
}
