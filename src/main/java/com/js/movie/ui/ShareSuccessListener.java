/*
 * After a successful share, clears the needShare flag, resumes the player, hides the full-screen
 * share view, records the video id through the share helper and logs an analytics event. A
 * cancelled share changes nothing.
 */
package com.js.movie.ui;

import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.util.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;

class ShareSuccessListener implements ActivityLauncher.ShareListener {
    final VideoPlayerActivity activity;

    ShareSuccessListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onShareSuccess() {
        this.activity.needShare = false;
        this.activity.mPlayerView.resume();
        this.activity.mFullShareView.hide();
        AlreadyShareInfoHelp.HELP.add(this.activity.videoResult.getMsg().getId());
        MobclickAgent.onEvent(this.activity, "share_video_ok");
    }

    @Override
    public void onShareCancel() {
    }
}
