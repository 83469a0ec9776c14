/*
 * Non-debounced click listener that clears the activity's editMode flag, then hands the view to
 * handleEditClick.
 */
package com.alnelin.movie.ui;

import android.view.View;

class VideoHistoryEditClickListener implements View.OnClickListener {
  final VideoHistoryActivity activity;

  VideoHistoryEditClickListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Set before the call, so handleEditClick already reads false.
    activity.editMode = false;
    activity.handleEditClick(view);
  }
}
