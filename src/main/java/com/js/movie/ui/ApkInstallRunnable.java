/*
 * Runs on the activity's handler after ApkDownloadCallback reports success. It installs the file
 * at path when localInstall is set; otherwise it reopens the install window with true.
 */
package com.js.movie.ui;

import com.js.movie.util.AppLaunchUtil;

class ApkInstallRunnable implements Runnable {
    final ApkDownloadCallback parent;
    final String path;

    ApkInstallRunnable(ApkDownloadCallback callback, String path) {
        this.parent = callback;
        this.path = path;
    }

    @Override
    public void run() {
        if (parent.localInstall) {
            AppLaunchUtil.installApk(parent.activity.getBaseContext(), path);
        } else {
            parent.activity.showInstallWindow(parent.versionInfo, true);
        }
    }
}
