/*
 * Runs on the main handler after UpdateDownloadListener reports the package saved. A forced update
 * installs the APK from the given path at once; otherwise showUpdateWindow is called with the
 * version info and true.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.AppUtils;

class UpdateSuccessRunnable implements Runnable {
    final UpdateDownloadListener outer;
    final String path;

    UpdateSuccessRunnable(UpdateDownloadListener outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public void run() {
        if (outer.forceUpdate) {
            //安装
            AppUtils.installApk(outer.activity.activity, path);
        } else {
            outer.activity.showUpdateWindow(outer.versionInfo, true);
        }
    }
}
