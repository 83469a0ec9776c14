/*
 * Install callback that hands the APK at the download directory plus "video-install.apk" to the
 * installer helper, using the activity's base context.
 */
package com.js.movie.ui;

import com.js.movie.PathConfig;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.widget.pop.QYUpdateWindow;

class InstallApkCallback implements QYUpdateWindow.InstallListener {
    final MainActivity activity;

    InstallApkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallConfirmed() {
        String str = PathConfig.downloadDir;
        // The file name is appended with no separator, so downloadDir must already end with one.
        str = str + "video-install.apk";
        AppLaunchUtil.installApk(activity.getBaseContext(), str);
    }
}
