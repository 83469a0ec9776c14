/*
 * Receives events for the app update download started from the settings screen and turns them into
 * UI work on the activity. Progress goes through runOnUiThread as a SettingProgressRunnable.
 * Success and failure are posted to the activity's handler as a SettingInstallRunnable or a
 * SettingDownloadErrorRunnable. Those runnables read this listener's format, forceInstall and info
 * fields.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;

import java.io.File;
import java.text.DecimalFormat;

class SettingDownloadListener implements DownloadListener2 {
  final SettingActivity activity;
  final DecimalFormat format;
  final boolean forceInstall;
  final VersionInfo info;

  SettingDownloadListener(SettingActivity activity, DecimalFormat format, boolean forceInstall, VersionInfo info) {
    this.activity = activity;
    this.format = format;
    this.forceInstall = forceInstall;
    this.info = info;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onProgress(String url, long written, long total) {
    // Percent done as a float: for example, 512 of 2048 bytes gives 25.0. A total of 0 gives
    // infinity, or NaN if written is also 0.
    float progress = (float) written / (float) total * 100f;
    // The progress update is skipped when the update window or its progress view is gone or the
    // activity is finishing.
    if (this.activity.updateWindow != null && this.activity.updateWindow.mUpdateProgress != null && !this.activity.isFinishing()) {
      activity.runOnUiThread(new SettingProgressRunnable(this, progress));
    }
  }

  @Override
  public void onSuccess(String url, String file) {
    this.activity.handler.post(new SettingInstallRunnable(this, file));
    if (this.activity.updateWindow != null && !this.activity.isFinishing() && this.activity.updateWindow.mUpdateProgress != null) {
      this.activity.updateWindow.mUpdateProgress.setProgress(100f);
    }
  }

  @Override
  public void onFailure(String url, DownloadError error) {
    this.activity.handler.post(new SettingDownloadErrorRunnable(this, error));
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onFileExist(String url, File file) {

  }
}
