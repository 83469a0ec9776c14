/*
 * Cling's Android UPnP service with its binder swapped for one that hands bound clients this
 * service object. Registry and control point access pass straight through to the UpnpService set
 * up by the superclass.
 */
package com.js.movie.projection.service;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.registry.Registry;

public class ClingUpnpService extends AndroidUpnpServiceImpl {
    /**
     * Binder that gives access to the service object itself.
     */
    public class ClingBinder extends Binder {
        public ClingUpnpService getService(){
            return ClingUpnpService.this;
        }
    }

    private LocalDevice localDevice=null;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate, so it overwrites the binder the superclass created;
        // onBind then returns this ClingBinder.
        binder = new ClingBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Delegates to upnpService, which the superclass assigns in onCreate, so these getters are
     * meant for use after the service is created.
     */
    public Registry getRegistry(){
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint(){
        return upnpService.getControlPoint();
    }
}
