package com.alnelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On any broadcast it checks every tracked download id, not only the one the intent names.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {
    final DownloadInstaller owner;

    DownloadCompleteReceiver(DownloadInstaller downloadInstaller) {
        this.owner = downloadInstaller;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Walks from the end because checkAndInstall removes finished ids, which shifts later entries.
        for (int i = this.owner.downloadIds.size() - 1; i >= 0; i--) {
            this.owner.checkAndInstall(context, this.owner.downloadIds.get(i).longValue());
        }
    }
}
