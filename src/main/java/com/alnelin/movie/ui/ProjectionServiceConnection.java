/*
 * Connects the projection activity to the local UPnP service. On bind it installs the service and
 * a new DeviceSelectionManager in the UpnpManager singleton, subscribes the activity's
 * deviceEventBus to the registry and starts a search. On disconnect it clears the service.
 */
package com.alnelin.movie.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alnelin.DeviceSelectionManager;
import com.alnelin.UpnpManager;
import com.alnelin.movie.projection.service.ClingUpnpService;

class ProjectionServiceConnection implements ServiceConnection {

    ProjectionServiceConnection(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast only works for a binder of type ClingUpnpService.LocalBinder, that is, a
        // service running in this process.
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        UpnpManager manager = UpnpManager.getInstance();
        manager.setUpnpService(upnpService);
        manager.setSelection(new DeviceSelectionManager());
        // The listener is added before search3 runs, so devices found by that search reach
        // deviceEventBus.
        manager.getRegistry().addListener(activity.deviceEventBus);
        manager.search3();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        UpnpManager.getInstance().setUpnpService((ClingUpnpService) null);
    }

    final ProjectionActivity activity;
}
