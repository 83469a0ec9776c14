package com.alnelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered with the installer it reports to.
 */
class DownloadReceiver extends BroadcastReceiver {
    final ApkDownloadInstaller manager;

    DownloadReceiver(ApkDownloadInstaller manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent is not read. Every tracked id is passed to onDownloadComplete on each
        // broadcast, in list order.
        for (int i=0; i<manager.downloadIds.size(); i++) {
            manager.onDownloadComplete(context, manager.downloadIds.get(i));
        }
    }
}
