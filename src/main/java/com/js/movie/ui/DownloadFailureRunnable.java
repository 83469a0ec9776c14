/*
 * Handles a failed update download for ApkDownloadListener on the activity's handler.
 */
package com.js.movie.ui;

import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadManager2;

class DownloadFailureRunnable implements Runnable {
    final ApkDownloadListener parent;
    final DownloadError error;

    DownloadFailureRunnable(ApkDownloadListener listener, DownloadError e) {
        this.parent = listener;
        this.error = e;
    }

    @Override
    public void run() {
        // A REPEAT_DOWNLOAD error leaves the running download alone. Other errors cancel it by URL
        // and reopen the install window with the listener's install mode.
        if (error.getType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            DownloadManager2.getInstance().cancel(parent.versionInfo.getDownloadUrl());
            parent.activity.showInstallWindow(parent.versionInfo, parent.localInstall);
        }
    }
}
