/*
 * Wires the bound UPnP service into the DlnaManager singleton. On connect it installs the service,
 * a new SelectedDeviceController and the activity's registry listener, then searches; on
 * disconnect it clears the service.
 */
package com.js.movie.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.js.movie.projection.service.ClingUpnpService;
import com.alnelin.DlnaManager;
import com.alnelin.SelectedDeviceController;

class ProjectionServiceConnection implements ServiceConnection {
    final ProjectionActivity activity;

    ProjectionServiceConnection(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Any binder other than ClingUpnpService.ClingBinder throws ClassCastException here.
        ClingUpnpService clingService = ((ClingUpnpService.ClingBinder) service).getService();
        DlnaManager manager = DlnaManager.getInstance();
        manager.setUpnpService(clingService);
        manager.setSelector(new SelectedDeviceController());
        // The listener is added before searchDevices, so devices reported for this search reach
        // the activity.
        manager.getRegistry().addListener(activity.registryListener);
        manager.searchDevices();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        DlnaManager.getInstance().setUpnpService((ClingUpnpService) null);
    }
}
