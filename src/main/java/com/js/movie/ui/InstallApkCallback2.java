/*
 * Install-button callback for QYUpdateWindow that installs video-install.apk from
 * PathConfig.apkDir, the same fixed path UpdateConfirmListener uses when installReady is true.
 */
package com.js.movie.ui;

import com.js.movie.PathConfig;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.widget.pop.QYUpdateWindow;

class InstallApkCallback2 implements QYUpdateWindow.InstallListener {

    final SettingActivity activity;

    InstallApkCallback2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallClick() {
        AppLaunchUtil.installApk(activity.getBaseContext(),
                PathConfig.apkDir + "video-install.apk");
    }
}
