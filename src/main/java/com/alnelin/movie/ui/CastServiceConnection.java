package com.alnelin.movie.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alnelin.UpnpManager;
import com.alnelin.movie.projection.service.ClingUpnpService;

/**
 * The player's connection to the cast (UPnP) service, bound when the device list is first asked
 * for: the player's registry listener is added before the search starts, so the renderers the
 * search finds reach the player's device list. Choosing a device is left to the projection screen.
 */
class CastServiceConnection implements ServiceConnection {

    final VideoPlayerActivity activity;

    CastServiceConnection(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        UpnpManager manager = UpnpManager.getInstance();
        manager.setUpnpService(upnpService);
        manager.getRegistry().addListener(activity.upnpManager);
        manager.search3();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        UpnpManager.getInstance().setUpnpService((ClingUpnpService) null);
    }
}
