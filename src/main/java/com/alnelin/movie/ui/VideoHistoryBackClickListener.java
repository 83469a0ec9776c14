/*
 * Plain click listener, not debounced, that treats any click on its view as a back press through
 * onBackPressed.
 */
package com.alnelin.movie.ui;

import android.view.View;

class VideoHistoryBackClickListener implements View.OnClickListener {
  final VideoHistoryActivity activity;

  VideoHistoryBackClickListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
