/*
 * A bindable Android service with an empty binder. Its only behaviour is at teardown: if a task
 * runner exists, it is run and then ended before the service is destroyed.
 */
package com.alnelin.movie.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alnelin.TaskRunner;

public class SystemService extends Service {

    private static final String TAG = SystemService.class.getSimpleName();

    private Binder binder = new ServiceBinder();
    private TaskRunner taskRunner;


    @Override
    public void onCreate() {
        super.onCreate();

    }


    @Override
    public void onDestroy() {
        // run() comes before end(), so queued work gets its final pass before the runner shuts
        // down.
        if (taskRunner != null) {
            taskRunner.run();
            taskRunner.end();
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class ServiceBinder extends Binder {

    }
}
