/*
 * Installs the downloaded update package when the update window reports an install request.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.widget.pop.QYUpdateWindow;

class UpdateInstallListener implements QYUpdateWindow.UpdateInstallCallback {

    final MainActivity activity;

    UpdateInstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstall() {
        // The path must match the one the download wrote to: cacheDir followed by
        // video-install.apk.
        String fileName = StoragePaths.cacheDir + "video-install.apk";
        AppUtils.installApk(activity.getBaseContext(), fileName);
    }
}
