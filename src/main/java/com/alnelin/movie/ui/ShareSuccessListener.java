/*
 * After a successful share, clears finishing, resumes playback, dismisses the full-screen share
 * view, records the movie id as shared and logs an analytics event; a cancelled share does
 * nothing.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.db.help.AlreadyShareInfoHelp;
import com.alnelin.movie.util.ShareHelper;
import com.umeng.analytics.MobclickAgent;

class ShareSuccessListener implements ShareHelper.ShareListener {

    private final VideoPlayerActivity activity;

    ShareSuccessListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onShareSuccess() {
        activity.finishing = false;
        activity.mPlayerView.resume();
        activity.mFullShareView.dismiss();
        // Requires movieResult and its msg to be non-null.
        AlreadyShareInfoHelp.HELP.add(activity.movieResult.getMsg().getId());
        MobclickAgent.onEvent(activity, "share_video_ok");

    }

    @Override
    public void onShareCancel() {
    }
}
