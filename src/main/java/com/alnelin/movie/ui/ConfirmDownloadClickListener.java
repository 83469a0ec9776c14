/*
 * Click handler that ends the player with result code 440 and an Intent carrying down_id, then
 * exits. Message 505 in PlayerMessageHandler does the same.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ConfirmDownloadClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ConfirmDownloadClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // down_id is null when there is no movie result, no message info or an empty id, so the
        // receiver must accept a missing id.
        intent.putExtra("down_id", (this.activity.movieResult == null || this.activity.movieResult.getMsg() == null || TextUtils.isEmpty(this.activity.movieResult.getMsg().getId())) ? null : this.activity.movieResult.getMsg().getId());
        this.activity.setResult(440, intent);
        this.activity.exitPlayer(false);
    }
}
