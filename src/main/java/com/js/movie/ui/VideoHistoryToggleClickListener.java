/*
 * On click, leaves edit mode on the history activity and calls its static toggleEditMode with the
 * clicked view.
 */
package com.js.movie.ui;

import android.view.View;

class VideoHistoryToggleClickListener implements View.OnClickListener {
    final VideoHistoryActivity activity;

    VideoHistoryToggleClickListener(VideoHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is cleared before toggleEditMode runs, so that call already sees the activity
        // out of edit mode.
        activity.isEditMode = false;
        VideoHistoryActivity.toggleEditMode(activity, view);
    }
}
