/*
 * On click, returns result code 440 to the caller with the video's message id as down_id, then
 * finishes playback with false.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ReturnResultClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ReturnResultClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // down_id is null when the video result, its message or the id is missing or empty.
        intent.putExtra("down_id", (this.activity.videoResult == null || this.activity.videoResult.getMsg() == null || TextUtils.isEmpty(this.activity.videoResult.getMsg().getId())) ? null : this.activity.videoResult.getMsg().getId());
        this.activity.setResult(440, intent);
        this.activity.finishPlayback(false);
    }
}
