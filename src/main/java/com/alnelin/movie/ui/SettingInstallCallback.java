/*
 * When the update window asks to install, installs the APK saved as video-install.apk in the app's
 * cache directory, using the activity's base context.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.widget.pop.QYUpdateWindow;

class SettingInstallCallback implements QYUpdateWindow.InstallCallback {
  final SettingActivity activity;

  SettingInstallCallback(SettingActivity ac) {
    this.activity = ac;
  }

  @Override
  public void onInstall() {
    AppUtils.installApk(this.activity.getBaseContext(), StoragePaths.cacheDir + "video-install.apk");
  }
}
