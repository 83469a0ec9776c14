/*
 * Message loop that drives the player activity's timed duties. Each code performs one task, and
 * several cases re-post themselves or other codes, so timers are built from delayed messages. Code
 * 3 is the stall check armed with blockingTime, and 7 is the long-stall popup. Code 5 is the
 * one-second ad countdown, 6 and 8 are per-second loops, 10 probes load time, 111 rotates pause
 * ads, and 621 with 67 times a device search. All cases read and write the activity's fields
 * directly, on the thread of the looper this handler was created with.
 */
package com.alnelin.movie.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.ChannelStallMonitor;
import com.alnelin.R;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.help.AlreadyShareInfoHelp;
import com.alnelin.movie.util.ToastUtils;

class PlayerMessageHandler extends Handler {
    final VideoPlayerActivity activity;

    PlayerMessageHandler(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 1:
                this.activity.fadeOutView(this.activity.mVolumeLayout);
                return;
            case 2:
                this.activity.fadeOutView(this.activity.mForwardLayout);
                return;
            case 3:
                // Clears any duplicate stall checks, so one trigger is handled once.
                removeMessages(3);
                // playDuration grows on every stall trigger, even those that return early below.
                this.activity.playDuration++;
                // While a manual block is pending (onManualBlocking), a stall only raises the count.
                if (this.activity.manualBlocking) {
                    return;
                }
                // A non-empty from value ends the handling here, so stall recovery runs only when
                // from is empty.
                if (!TextUtils.isEmpty(this.activity.from)) {
                    "直播".equals(this.activity.from);
                    return;
                }
                VideoPlayerActivity.log.warn("触发卡顿");
                // Records a stall against the next source's play-from name, only when an entry
                // exists at pendingPosition + 1. For example, pendingPosition 0 needs at least two
                // entries.
                if (!(this.activity.msgInfo == null || this.activity.msgInfo.getPlayfroms() == null || this.activity.msgInfo.getPlayfroms().size() <= this.activity.pendingPosition + 1)) {
                    ChannelStallMonitor.recordStall((String) this.activity.msgInfo.getPlayfroms().get(this.activity.pendingPosition + 1));
                }
                // The switch list is shown only when a controller and message info exist, no
                // switch is pending, and there are at least two active sources. Otherwise a
                // pending switch reloads, and anything else escalates to message 7.
                if (this.activity.mediaController == null || this.activity.msgInfo == null || this.activity.deviceInitialized || this.activity.msgInfo.getActivefrom() == null || this.activity.msgInfo.getActivefrom().size() <= 1) {
                    // A switch already in progress gets one reload and a fresh timeout, e.g.
                    // blockingTime 15 arms 15000 ms.
                    if (this.activity.deviceInitialized) {
                        this.activity.reloadVideo();
                        this.activity.mediaController.updatePauseState(false, false);
                        this.activity.deviceInitialized = false;
                        VideoPlayerActivity.log.info("发送卡顿请求  重新载入 ");
                        this.activity.handler.removeMessages(3);
                        this.activity.handler.sendEmptyMessageDelayed(3, (long) (this.activity.blockingTime * 1000));
                        return;
                    }
                    // No switch is pending here, but the controller, the message info or a second
                    // active source is missing, so the long-stall popup is shown.
                    this.activity.handler.sendEmptyMessage(7);
                    return;
                } else {
                    VideoPlayerActivity.log.info("显示切换列表 ");
                    this.activity.mediaController.show();
                    // 0 is the value of View.VISIBLE, and the current channelListVisible flag is
                    // passed along.
                    this.activity.mediaController.setChannelVisibility(0, this.activity.channelListVisible);
                    return;
                }
            // Ad countdown. Each tick shows adDuration, decrements it and re-posts after 1000 ms
            // while the ad plays. With adDuration 15 and skipSeconds 5, the skip text shows 10;
            // once adDuration is 5 or less, the exit text shows instead.
            case 5:
                removeMessages(5);
                if (this.activity.mAdsTime != null) {
                    this.activity.mAdsTime.setText("" + this.activity.adDuration);
                }
                if (this.activity.adDuration > 0 && this.activity.adPlaying) {
                    if (this.activity.adDuration > this.activity.skipSeconds) {
                        this.activity.mCloseAds.setText("可在" + (this.activity.adDuration - this.activity.skipSeconds) + "秒后跳过");
                    } else {
                        if (this.activity.pauseNativeAdData != null) {
                            this.activity.mAdsPerView.setVisibility(View.GONE);
                        }
                        this.activity.mCloseAds.setText(this.activity.getString(R.string.exit_ads));
                    }
                    this.activity.adDuration--;
                    sendEmptyMessageDelayed(5, 1000);
                    return;
                }
                // Reached when the countdown hits 0 or the ad stopped. The ad flag is cleared
                // once, and the intro-skip toast shows only if the ad layout exists.
                if (this.activity.adPlaying) {
                    this.activity.adPlaying = false;
                    if (this.activity.mAdsPer != null) {
                        this.activity.mAdsPer.setVisibility(View.GONE);
                        if (this.activity.headSkipPending) {
                            this.activity.headSkipPending = false;
                            ToastUtils.showToast("已为您跳过片头");
                        }
                    }
                    if (this.activity.mPlayerView != null) {
                        // Playback starts here only for target state 4; any other state shows the
                        // preparing view instead.
                        if (this.activity.mPlayerView.getTargetState() != 4) {
                            this.activity.showPreparing();
                            return;
                        }
                        // On first play, the guide image is shown once and first_play is stored as
                        // false, so later sessions skip it.
                        if (this.activity.firstPlay) {
                            this.activity.firstPlay = false;
                            AppContext.putBoolean("first_play", false);
                            Glide.with(this.activity.getBaseContext()).load(Integer.valueOf(R.drawable.video_guide_img)).into(this.activity.mGuideView);
                            this.activity.mGuideView.setVisibility(View.VISIBLE);
                        }
                        this.activity.mVideoPrepareLayout.setVisibility(View.GONE);
                        this.activity.startPlayback();
                        this.activity.handler.removeMessages(10);
                        // Starts the load-time probe of case 10 with a 200 ms step.
                        this.activity.handler.sendEmptyMessageDelayed(10, 200);
                    }
                }
                return;
            case 6:
                // Re-posts itself before calling checkTailSkip, forming a one-second loop that
                // this handler never stops.
                sendEmptyMessageDelayed(6, 1000);
                this.activity.checkTailSkip();
                return;
            case 7:
                VideoPlayerActivity.log.warn("触发长时间卡顿");
                this.activity.showDownloadPopup(R.string.video_error_text_unknown);
                this.activity.loadRetries++;
                return;
            // Case 8 re-posts every 1000 ms, so playSource counts ticks.
            case 8:
                this.activity.playSource++;
                VideoPlayerActivity.log.debug("devhandleMessage: " + this.activity.playSource);
                boolean isShareAds = AppContext.getBoolean("sp_key_jump_no_video_ad", false);
                if (this.activity.movieResult != null) {
                    MovieResult.MsgInfo msgInfo = this.activity.movieResult.getMsg();
                    // The share prompt fires past 600000 ms (ten minutes) of playback when the
                    // movie is not already shared, is_share is 1 and the sp_key_jump_no_video_ad
                    // preference is false. It then pauses playback and sets finishing.
                    if (!(this.activity.mPlayerView == null || msgInfo == null || this.activity.mPlayerView.getCurrentPosition() <= 600000 || AlreadyShareInfoHelp.HELP.isAlready(msgInfo.getId()) || this.activity.movieResult == null || msgInfo.getIs_share() != 1 || isShareAds)) {
                        this.activity.mFullShareView.show(msgInfo);
                        this.activity.finishing = true;
                        this.activity.mPlayerView.pause();
                        this.activity.mediaController.updatePauseState(true, false);
                    }
                }
                removeMessages(8);
                sendEmptyMessageDelayed(8, 1000);
                return;
            // Ends a manual block. If buffering is still visible, manualBlocking is cleared and
            // the stall check is re-armed; otherwise manualBlocking keeps its value.
            case 9:
                if (this.activity.mBufferingIndicator.getVisibility() == View.VISIBLE) {
                    this.activity.manualBlocking = false;
                    this.activity.handler.removeMessages(3);
                    this.activity.handler.sendEmptyMessageDelayed(3, (long) (this.activity.blockingTime * 1000));
                    return;
                }
                return;
            case 10:
                this.activity.handler.removeMessages(10);
                // loadStep grows by 200 per tick. If it starts at 0 and the position first passes
                // 199 ms on the seventh tick, 1400 is reported as 1.4 seconds.
                this.activity.loadStep = this.activity.loadStep + 200;
                if (this.activity.mPlayerView == null || this.activity.mPlayerView.getCurrentPosition() <= 199) {
                    // Polling stops without a report once loadStep passes 200000, which is 1000
                    // ticks of 200 ms counted from 0.
                    if (this.activity.loadStep > 200000) {
                        this.activity.handler.removeMessages(10);
                        return;
                    } else {
                        this.activity.handler.sendEmptyMessageDelayed(10, 200);
                        return;
                    }
                } else {
                    this.activity.handler.removeMessages(10);
                    StatisticsReporter.getInstance().reportLoadTime(3, ((float) this.activity.loadStep) / 1000.0f);
                    return;
                }
            case 11:
                // Hides the channel panel using visibility 8 (View.GONE) with flag false.
                if (this.activity.mediaController != null) {
                    this.activity.mediaController.setChannelVisibility(8, false);
                    return;
                }
                return;
            case 67:
                // Search timeout. If no devices are showing 30000 ms after message 621, the search
                // layout is hidden and a toast reports that nothing was found.
                if (!this.activity.showingDevices) {
                    this.activity.mSearchDecviceLayout.setVisibility(View.GONE);
                    ToastUtils.showToast("没有搜索到设备，请确保设备都在同一个WIFI下");
                    return;
                }
                return;
            case 111:
                // The pause-ad rotation runs only while the dialog shows, the image view is
                // attached to a window and ads exist. Failing any check stops it, because nothing
                // is re-posted.
                if (this.activity.alertDialog != null && this.activity.alertDialog.isShowing() && this.activity.pauseAdImageView != null && this.activity.pauseAdImageView.getWindowToken() != null && this.activity.nativeAdList != null && this.activity.nativeAdList.size() > 0) {
                    // Wraps the index so the ads cycle in order. For example, with three ads,
                    // nativeAdIndex 3 resets to 0.
                    if (this.activity.nativeAdList.size() <= this.activity.nativeAdIndex) {
                        this.activity.nativeAdIndex = 0;
                    }
                    NativeADDataRef videoPauseGDTAd = (NativeADDataRef) this.activity.nativeAdList.get(this.activity.nativeAdIndex);
                    this.activity.nativeAdIndex = this.activity.nativeAdIndex + 1;
                    if (videoPauseGDTAd != null) {
                        Glide.with(this.activity.getBaseContext()).load(videoPauseGDTAd.getImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(this.activity.pauseAdImageView);
                        this.activity.pauseAdImageView.setTag(R.id.video_pause_gdt, videoPauseGDTAd);
                        // Exposure is reported each time an ad is displayed, and the next ad
                        // follows after 4000 ms. A null entry ends the rotation.
                        videoPauseGDTAd.onExposured(this.activity.pauseAdImageView);
                        sendEmptyMessageDelayed(111, 4000);
                        return;
                    }
                    return;
                }
                return;
            case 505:
                intent = new Intent();
                // Same result as the confirm-download click: code 440, with down_id null when no
                // id is available.
                intent.putExtra("down_id", (this.activity.movieResult == null || this.activity.movieResult.getMsg() == null || TextUtils.isEmpty(this.activity.movieResult.getMsg().getId())) ? null : this.activity.movieResult.getMsg().getId());
                this.activity.setResult(440, intent);
                this.activity.exitPlayer(false);
                return;
            case 621:
                // Removing any pending 67 restarts the 30-second search timeout for each new
                // search.
                this.activity.handler.removeMessages(67);
                this.activity.mSearchDecviceLayout.setVisibility(View.VISIBLE);
                this.activity.handler.sendEmptyMessageDelayed(67, 30000);
                return;
            default:
                return;
        }
    }
}
