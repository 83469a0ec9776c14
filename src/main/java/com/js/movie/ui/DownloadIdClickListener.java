/*
 * Download button handler: it sets result code 440 with a "down_id" extra for the current movie,
 * then finishes playback, the same steps as handler message 505.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class DownloadIdClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    DownloadIdClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The extra is null when there is no movie result, no msg or an empty id.
        intent.putExtra("down_id", this.activity.movieResult != null && this.activity.movieResult.getMsg() != null && !TextUtils.isEmpty(this.activity.movieResult.getMsg().getId()) ? this.activity.movieResult.getMsg().getId() : null);
        this.activity.setResult(440, intent);
        this.activity.finishPlayback(false);
    }
}
