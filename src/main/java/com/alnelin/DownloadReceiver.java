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
        // broadcast, from the end, because a finished id is removed and shifts later entries.
        for (int i = manager.downloadIds.size() - 1; i >= 0; i--) {
            manager.onDownloadComplete(context, manager.downloadIds.get(i));
        }
    }
}
