/*
 * Sets the update window's progress to the download percent. The percent is formatted with the
 * listener's DecimalFormat and parsed back, so it is rounded to that format's digits.
 */
package com.alnelin.movie.ui;

class SettingProgressRunnable implements Runnable {

  final SettingDownloadListener parent;
  final float progress;

  SettingProgressRunnable(SettingDownloadListener parent, float progress) {
    this.parent = parent;
    this.progress = progress;
  }

  @Override
  public void run() {
    if (this.parent.activity.updateWindow.mUpdateProgress!=null) {
      parent.activity.updateWindow
          .mUpdateProgress.setProgress(Float.parseFloat(this.parent.format.format(this.progress)));
    }
  }
}
