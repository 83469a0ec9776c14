/*
 * Runs after the update download succeeds. With forceInstall set it installs the downloaded file
 * at once; otherwise it shows the update window for the version info, passing true.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.AppUtils;

class SettingInstallRunnable implements Runnable {

  final SettingDownloadListener parent;
  final String path;

  SettingInstallRunnable(SettingDownloadListener parent, String path) {
    this.parent = parent;
    this.path = path;
  }

  @Override
  public void run() {
    if (this.parent.forceInstall) {
      AppUtils.installApk(this.parent.activity.getBaseContext(), path);
    }else{
      parent.activity.showUpdateWindow(parent.info,true);
    }
  }
}
