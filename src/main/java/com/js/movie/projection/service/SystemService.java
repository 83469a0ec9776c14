/*
 * Bound Android service exposing an empty LocalBinder. On destruction it calls run and then end on
 * its AvTransportSubscription, if one is held, before the normal teardown.
 */
package com.js.movie.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alnelin.AvTransportSubscription;

public class SystemService extends Service {
    private static final String TAG=SystemService.class.getSimpleName();
    private Binder binder=new LocalBinder();

    public class LocalBinder extends Binder{
       }
    private AvTransportSubscription task;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // When task is null, destruction goes straight to super.onDestroy.
        if (task!=null){
            task.run();
            task.end();
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
