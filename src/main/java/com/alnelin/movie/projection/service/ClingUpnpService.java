/*
 * Runs the Cling UPnP stack as an Android service that lets bound clients reach the service object
 * itself. After the parent's setup, the binder is replaced with LocalBinder, so a client can cast
 * the binder and call getService. getRegistry and getControlPoint delegate to the parent's
 * upnpService.
 */
package com.alnelin.movie.projection.service;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.registry.Registry;

/**
 * 投屏后台服务
 */

public class ClingUpnpService extends AndroidUpnpServiceImpl {

    private LocalDevice localDevice = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run after super.onCreate, or the parent's own binder assignment would take its
        // place.
        binder = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class LocalBinder extends AndroidUpnpServiceImpl.Binder {

        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
