/*
 * Handles a failed app update download on the settings screen. The download listener posts it to
 * the activity's handler, so it runs there rather than on the download callback's thread.
 */
package com.alnelin.movie.ui;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.ToastUtils;

class SettingDownloadErrorRunnable implements Runnable {

  final SettingDownloadListener parent;
  final DownloadError error;

  SettingDownloadErrorRunnable(SettingDownloadListener parent, DownloadError error) {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public void run() {
    // A repeat-download error is ignored; any other error cancels the download by its URL and
    // shows the update-failure toast.
    if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
      DownloadManager2.getInstance().cancel(parent.info.getDownloadUrl());
      ToastUtils.showToast(AppContext.getInstance(), parent.activity.getString(R.string.setting_update_failure));
    }
  }
}
