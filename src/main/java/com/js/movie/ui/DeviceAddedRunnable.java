/*
 * Runs on the UI thread when a projection device is reported. It adds the device to the activity's
 * list and refreshes the adapter. Once the list is non-empty, it hides the searching layout and
 * marks projecting, unless the message source matches a fixed string literal. It then opens the
 * cast panel if the activity was waiting for one, and otherwise shows a toast.
 */
package com.js.movie.ui;

import android.text.TextUtils;
import android.view.View;

import com.js.movie.projection.entity.DeviceEntity;
import com.js.movie.projection.entity.DeviceHolder;
import com.js.movie.util.ToastUtil;

class DeviceAddedRunnable implements Runnable {
    final ProjectionDeviceListener2 parent;
    final DeviceHolder entity;

    DeviceAddedRunnable(ProjectionDeviceListener2 projectionDeviceListener, DeviceHolder deviceHolder) {
        parent = projectionDeviceListener;
        entity = deviceHolder;
    }

    @Override
    public void run() {
        // The cast expects the reported holder to be a DeviceEntity.
        parent.activity.devices.add((DeviceEntity) entity);
        parent.activity.deviceAdapter.notifyDataSetChanged();
        if (parent.activity.devices.size() > 0) {
            parent.activity.mSearchDecviceLayout.setVisibility(View.GONE);
            // Projecting is set when msgInfo is null, its source is empty, or its source differs
            // from the literal; only a matching source leaves the flag unchanged.
            if (parent.activity.msgInfo == null || TextUtils.isEmpty(parent.activity.msgInfo.getFrom()) || !"\u672c\u5730".equals(parent.activity.msgInfo.getFrom())) {
                parent.activity.isProjecting = true;
            }
            // isReady is cleared after the panel opens, so any device that arrives later only
            // triggers the toast.
            if (parent.activity.isReady) {
                parent.activity.showCastPanel();
                parent.activity.isReady = false;
                return;
            }
            ToastUtil.show("\u6709\u53ef\u6295\u5c4f\u8bbe\u5907\u52a0\u5165\u7f51\u7edc");
        }
    }
}
