/*
 * Handles player info events for the video activity. Buffering start and end show or hide the
 * buffering indicator and reschedule handler message 11. The first rendered frame marks
 * preparation over, records a play_success analytics event once, and hides the prepare layout
 * unless an ad is playing.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import tv.danmaku.ijk.media.player.IMediaPlayer;

//缓冲变化监听器
class BufferingInfoListener implements IMediaPlayer.OnInfoListener {

    private final VideoPlayerActivity activity;

    BufferingInfoListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.showBufferingIndicator();
            // Message 11 is cancelled while buffering and posted again after it ends.
            activity.handler.removeMessages(11);
            VideoPlayerActivity.log.info("MEDIA_INFO_BUFFERING_START");
        } else if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            VideoPlayerActivity.log.info("MEDIA_INFO_BUFFERING_END");
            activity.hideBufferingIndicator();
            activity.handler.removeMessages(11);
            // The delay is adSkipSeconds in milliseconds; for example 5 seconds gives 5000 ms.
            activity.handler.sendEmptyMessageDelayed(11, activity.adSkipSeconds * 1000);
        } else if (i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            VideoPlayerActivity.log.info("MEDIA_INFO_VIDEO_RENDERING_START");
            activity.preparing = false;
            // loadedFlag keeps the analytics event from firing again on later rendering starts.
            if (!activity.loadedFlag) {
                activity.loadedFlag = true;
                MobclickAgent.onEvent(activity.getApplicationContext(), "play_success");
            }

            if (activity.mVideoPrepareLayout != null && !activity.adPlaying) {
                activity.mVideoPrepareLayout.setVisibility(View.GONE);
            }
        }
        // Returns true for every info code, including codes not handled above.
        return true;
    }
}
