/*
 * Runs the failure handling of an update download, reading the download URL, version info and
 * force flag from the owning UpdateDownloadListener.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadManager2;

class DownloadFailRunnable implements Runnable {

    final UpdateDownloadListener owner;
    final DownloadError error;

    DownloadFailRunnable(UpdateDownloadListener owner, DownloadError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // A repeat-download error leaves the task and window untouched; any other error removes
        // the task by its URL, then shows the force-update window again.
        if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            DownloadManager2.getInstance().removeTask(owner.versionInfo.getDownloadUrl());
            owner.activity.showForceUpdateWindow(owner.versionInfo, owner.forceUpdate);
        }
    }
}
