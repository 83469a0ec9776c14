/*
 * Runs after an update download succeeds: in install-only mode it installs the downloaded file at
 * path, otherwise it reopens the update window with its second argument true.
 */
package com.js.movie.ui;

import com.js.movie.util.AppLaunchUtil;

class DownloadCompleteRunnable implements Runnable {

    final DownloadProgressListener2 listener;
    final String path;

    DownloadCompleteRunnable(DownloadProgressListener2 listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        if (listener.installOnly) {
            AppLaunchUtil.installApk(listener.activity.getBaseContext(),
                    path);
        } else {
            listener.activity.showUpdateWindow(listener.versionInfo, true);
        }
    }
}
