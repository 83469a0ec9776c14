/*
 * When run, asks the ShareHelper singleton to show a guide for VideoHistoryActivity, passing its
 * mToolBarLayout and the value 23.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.util.ShareHelper;

class VideoHistoryToolbarRunnable implements Runnable {
  final VideoHistoryActivity activity;

  VideoHistoryToolbarRunnable(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ShareHelper.getInstance().showGuide(activity, activity.mToolBarLayout, 23);
  }
}
