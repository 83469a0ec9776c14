/*
 * Routes any click on its view to the activity's onBackPressed, so the view acts like the system
 * back key.
 */
package com.js.movie.ui;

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
