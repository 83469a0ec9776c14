/*
 * When run, asks the ShareHelper singleton to show a guide for the downloaded-video activity,
 * passing its mRecycleView and the value 23.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.ShareHelper;

class DownloadedVideoRecycleRunnable implements Runnable {
  final DownloadedVideoActivity activity;

  DownloadedVideoRecycleRunnable(DownloadedVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ShareHelper.getInstance().showGuide(activity, activity.mRecycleView, 23);
  }
}
