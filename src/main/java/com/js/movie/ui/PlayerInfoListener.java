/*
 * Reacts to the player's info events. Buffering start shows a stutter hint and cancels any pending
 * message 11. Buffering end hides the hint and posts message 11 again after the buffer timeout.
 * Rendering start ends the preparing state.
 */
package com.js.movie.ui;

import android.view.View;
import com.umeng.analytics.MobclickAgent;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    final VideoPlayerActivity activity;

    PlayerInfoListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        if (i == 701) {
            this.activity.showStutterHint();
            this.activity.handler.removeMessages(11);
            VideoPlayerActivity.logger.info("MEDIA_INFO_BUFFERING_START");
        } else if (i == 702) {
            VideoPlayerActivity.logger.info("MEDIA_INFO_BUFFERING_END");
            this.activity.hideStutterHint();
            this.activity.handler.removeMessages(11);
            // For example, a bufferTimeoutSeconds of 10 posts message 11 after 10000 ms; removing
            // it first keeps only one pending.
            this.activity.handler.sendEmptyMessageDelayed(11, this.activity.bufferTimeoutSeconds * 1000);
        } else if (i == 3) {
            VideoPlayerActivity.logger.info("MEDIA_INFO_VIDEO_RENDERING_START");
            this.activity.isPreparing = false;
            // The flag makes the play success event fire only once, not on every rendering start.
            if (!this.activity.playSuccessReported) {
                this.activity.playSuccessReported = true;
                MobclickAgent.onEvent(this.activity.getApplicationContext(), "play_success");
            }
            // The preparing layout stays visible while an ad is showing.
            if (this.activity.mVideoPrepareLayout != null && !this.activity.isAdShowing) {
                this.activity.mVideoPrepareLayout.setVisibility(View.GONE);
            }
        }
        // Returns true for every info code, whether handled or not.
        return true;
    }
}
