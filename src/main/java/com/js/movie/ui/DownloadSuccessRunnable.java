/*
 * Runs on the activity's handler after ApkDownloadListener reports success.
 */
package com.js.movie.ui;

import com.js.movie.util.AppLaunchUtil;

class DownloadSuccessRunnable implements Runnable {
    final ApkDownloadListener parent;
    final String path;

    DownloadSuccessRunnable(ApkDownloadListener listener, String path) {
        this.parent = listener;
        this.path = path;
    }

    @Override
    public void run() {
        // When localInstall is set, the downloaded file is installed; otherwise the activity
        // downloads the update with true.
        if (parent.localInstall) {
            AppLaunchUtil.installApk(parent.activity.activity, path);
        } else {
            parent.activity.downloadUpdate(parent.versionInfo, true);
        }
    }
}
