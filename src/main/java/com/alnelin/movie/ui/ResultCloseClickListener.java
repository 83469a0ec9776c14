/*
 * Closes the player with result code 440, returning the movie's id in the down_id extra.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ResultCloseClickListener implements View.OnClickListener {

    private final VideoPlayerActivity activity;

    ResultCloseClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // down_id stays null when movieResult, its msg, or a non-empty id is missing.
        String resultId = null;
        if (activity.movieResult != null && activity.movieResult.getMsg() != null && !TextUtils.isEmpty(activity.movieResult.getMsg().getId())) {
            resultId = activity.movieResult.getMsg().getId();
        }
        intent.putExtra("down_id", resultId);
        activity.setResult(440, intent);
        activity.exitPlayer(false);
    }
}
