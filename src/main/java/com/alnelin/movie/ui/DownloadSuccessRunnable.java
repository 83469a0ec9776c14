/*
 * Runs on the main handler once the update package has downloaded. For a forced update it installs
 * the APK at the given path at once; otherwise it shows the force-update window again with the
 * version info and true.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.AppUtils;

class DownloadSuccessRunnable implements Runnable {
    final MainDownloadListener outer;
    final String path;

    DownloadSuccessRunnable(MainDownloadListener outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public void run() {
        if (outer.forceUpdate) {
            AppUtils.installApk(outer.activity.getBaseContext(), path);
        } else {
            outer.activity.showForceUpdateWindow(outer.versionInfo, true);
        }
    }
}
