/*
 * Runs the player's timed jobs, one message code each, against fields of the activity. Message 3
 * is the stall check armed for blockingTime seconds; it opens the channel panel, reloads once, or
 * escalates to 7, the error popup. Message 5 ticks the ad countdown each second and, at its end,
 * resumes playback and starts the message 10 startup timer. Messages 6 and 8 repost themselves
 * every second. Other codes hide overlays, rotate pause-ad images, return a download id or time
 * out device search.
 */
package com.js.movie.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.help.AlreadyShareInfoHelp;
import com.js.movie.util.ToastUtil;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.ChannelFailStats;
import com.alnelin.ExtendedStatsReporter;

class VideoPlayerHandler extends Handler {

    final VideoPlayerActivity activity;

    VideoPlayerHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:// 隐藏音量调节
                activity.hideOverlayView(activity.mVolumeLayout);
                break;
            case 2:// 隐藏滑动调节进度
                activity.hideOverlayView(activity.mForwardLayout);
                break;
            case 3: // 缓冲超时检测
                // Clearing queued copies makes only this run act; statDuration counts each check
                // that reaches this point.
                removeMessages(3);
                activity.statDuration++;
                // While an ad skip is pending, the stall is ignored and no check is rearmed;
                // message 9 rearms it if buffering is still showing.
                if (activity.isAdSkipPending) {
                    return;
                }
                // 来源不为空时不做卡顿处理
                if (!TextUtils.isEmpty(activity.from)) {
                    "直播".equals(activity.from);
                    // Any non-empty from value ends the check here, with no stall handling and no
                    // rearm.
                    break;
                }
                VideoPlayerActivity.LOG.w("触发卡顿");
                // A failure is recorded for the source after the selected one only when that index
                // exists: with three sources and selectedChannel 2, nothing is recorded.
                if (activity.msgInfo != null && activity.msgInfo.getPlayfroms() != null && activity.msgInfo.getPlayfroms().size() > activity.selectedChannel + 1) {
                    ChannelFailStats.recordFailure(activity.msgInfo.getPlayfroms().get(activity.selectedChannel + 1));
                }
                // 打开线路选择弹窗
                if (activity.mediaController != null && activity.msgInfo != null && !activity.isCastSearchEnabled && activity.msgInfo.getActivefrom() != null && activity.msgInfo.getActivefrom().size() > 1) {
                    VideoPlayerActivity.LOG.i("显示切换列表 ");
                    activity.mediaController.showChannelPanel();
                    activity.mediaController.setChannelVisibility(View.VISIBLE, activity.isChannelVisible);
                }
                // 重新载入
                else if (activity.isCastSearchEnabled) {
                    // The reload is tried only once: isCastSearchEnabled is cleared, so if the
                    // next check still stalls it opens the panel or posts message 7, and the rearm
                    // gives the reloaded stream a full blockingTime window.
                    activity.resetPlayer();
                    activity.mediaController.setLocked(false, false);
                    activity.isCastSearchEnabled = false;
                    VideoPlayerActivity.LOG.i("发送卡顿请求  重新载入 ");
                    activity.handler.removeMessages(3);
                    activity.handler.sendEmptyMessageDelayed(3, activity.blockingTime * 1000);
                } else {
                    // 按长时间卡顿处理
                    activity.handler.sendEmptyMessage(7);
                }
                break;
            case 6:
                // The next tick is posted before checkAdsEnd runs, so the one-second poll
                // continues until message 6 is removed.
                sendEmptyMessageDelayed(6, 1000);
                activity.checkAdsEnd();
                break;
            case 5:
                removeMessages(5);
                if (activity.mAdsTime != null) {
                    // The seconds are shown before the decrement, so a countdown from 5 displays
                    // 5, 4, 3, 2, 1 and then 0 on the ending tick.
                    activity.mAdsTime.setText("" + activity.adsDuration);
                }
                // 广告结束
                if (activity.adsDuration <= 0 || !activity.isInAd) {
                    if (activity.isInAd) {
                        activity.isInAd = false;
                        if (activity.mAdsPer != null) {
                            activity.mAdsPer.setVisibility(View.GONE);
                            if (activity.showSkipToast) {
                                activity.showSkipToast = false;
                                ToastUtil.show("已为您跳过片头");
                            }
                        }
                        if(activity.mPlayerView == null) {
                        } else if (activity.mPlayerView.getTargetState() != 4) {
                            // 显示准备状态
                            activity.showPreparingOverlay();
                        } else {
                            // The guide image is shown on the first completed ad only, and
                            // first_play is stored as false.
                            if (activity.isFirstPlay) {
                                activity.isFirstPlay = false;
                                AppContext.putBoolean("first_play", false);
                                Glide.with(activity.getBaseContext()).load(R.drawable.video_guide_img).into(activity.mGuideView);
                                activity.mGuideView.setVisibility(View.VISIBLE);
                            }
                            activity.mVideoPrepareLayout.setVisibility(View.GONE);
                            activity.resumePlayback();
                            activity.handler.removeMessages(10);
                            // Starts message 10, which polls every 200 ms until playback is seen
                            // to advance.
                            activity.handler.sendEmptyMessageDelayed(10, 200);
                        }
                    }
                } else {
                    // 指定时间ADs 广告开始跳过倒计时
                    if (activity.adsDuration <= activity.adsSkipDelay) {
                        // 原生广告不显示底部倒计时
                        if (activity.nativeAd02 != null) {
                            activity.mAdsPerView.setVisibility(View.GONE);
                        }
                        activity.mCloseAds.setText(activity.getString(R.string.exit_ads));
                    } else {
                        activity.mCloseAds.setText("可在" + (activity.adsDuration - activity.adsSkipDelay) + "秒后跳过");
                    }
                    activity.adsDuration--;
                    sendEmptyMessageDelayed(5, 1000);
                }
                break;
            case 7:
                // 长时间卡顿，显示错误提示
                VideoPlayerActivity.LOG.w("触发长时间卡顿");
                activity.showVideoErrorPopup(R.string.video_error_text_unknown);
                // retryCount counts the times the long-stall error popup was shown.
                activity.retryCount++;
                break;
            case 8:
                // Message 8 reposts every second, so playRecordType grows by one on each tick.
                activity.playRecordType = activity.playRecordType + 1;
                VideoPlayerActivity.LOG.d("xyzhandleMessage: " + activity.playRecordType);
                boolean skip = AppContext.getBoolean2("sp_key_jump_no_video_ad", false);
                if (activity.movieResult != null) {
                    MovieResult.MsgInfo msgInfo = activity.movieResult.getMsg();
                    if (activity.mPlayerView != null && msgInfo != null) {
                        // The share view appears after 600000 ms of position, which is ten
                        // minutes, for a movie not yet shared, marked is_share 1, while the jump
                        // setting is off; it pauses and locks the controls, and the check repeats
                        // every tick.
                        if (activity.mPlayerView.getCurrentPosition() > 600000
                                && !AlreadyShareInfoHelp.HELP.isAlready(msgInfo.getId())) {
                            // 分享到群 展示限制
                            if (activity.movieResult != null && msgInfo.getIs_share() == 1 && !skip) {
                                activity.mFullShareView.showShare(msgInfo);
                                activity.isPauseAdDisabled = true;
                                activity.mPlayerView.pausePlayer();
                                activity.mediaController.setLocked(true, false);
                            }
                        }
                    }
                }
                // The repost is unconditional, and removing first keeps a single message 8 queued.
                removeMessages(8);
                sendEmptyMessageDelayed(8, 1000);
                break;
            case 9:
                // Ends a pending ad skip and, only if buffering is still visible, arms the stall
                // check that message 3 skipped.
                if (activity.mBufferingIndicator.getVisibility() == View.VISIBLE) {
                    activity.isAdSkipPending = false;
                    activity.handler.removeMessages(3);
                    activity.handler.sendEmptyMessageDelayed(3, activity.blockingTime * 1000);
                }
                break;
            case 10:
                activity.handler.removeMessages(10);
                // pendingPlayCount grows by 200 per tick, as milliseconds waited. Once the
                // position passes 199 ms, the wait is reported in seconds, so 1400 becomes 1.4.
                // After more than 200000, about 1000 ticks, it stops without reporting.
                activity.pendingPlayCount = activity.pendingPlayCount + 200;
                if (activity.mPlayerView != null && activity.mPlayerView.getCurrentPosition() > 199) {
                    activity.handler.removeMessages(10);
                    ExtendedStatsReporter.getInstance().reportProgress(3, (float) activity.pendingPlayCount / 1000);
                } else if (activity.pendingPlayCount > 200 * 1000) {
                    activity.handler.removeMessages(10);
                } else {
                    activity.handler.sendEmptyMessageDelayed(10, 200);
                }
                break;
            // 隐藏线路列表
            case 11:
                if (activity.mediaController != null) {
                    activity.mediaController.setChannelVisibility(View.GONE, false);
                }
                break;
            case 505: // 返回下载 id 并退出
                Intent intent = new Intent();
                intent.putExtra("down_id", activity.movieResult != null && activity.movieResult.getMsg() != null
                        && !TextUtils.isEmpty(activity.movieResult.getMsg().getId()) ? activity.movieResult.getMsg().getId() : null);
                activity.setResult(440, intent);
                activity.finishPlayback(false);
                break;
            case 111: //原生广告循环
                // The rotation continues only while the pause-ad dialog shows, the image view is
                // attached to a window and ads are loaded; otherwise nothing is reposted and the
                // loop ends.
                if (activity.adsDialog != null && activity.adsDialog.isShowing() && activity.pauseAdImage != null && activity.pauseAdImage.getWindowToken() != null
                        && activity.nativeAdList != null && activity.nativeAdList.size() > 0) {
                    // pendingCount wraps to 0 past the end, so three ads cycle through indexes 0,
                    // 1, 2, 0, one every 4 seconds.
                    if (activity.nativeAdList.size() <= activity.pendingCount) {
                        activity.pendingCount = 0;
                    }
                    NativeADDataRef adsData = activity.nativeAdList.get(activity.pendingCount);
                    activity.pendingCount++;
                    // A null entry also ends the loop, since the 4-second repost follows only a
                    // displayed ad.
                    if (adsData != null) {
                        Glide.with(activity.getBaseContext())
                                .load(adsData.getImgUrl()).ʻ(R.drawable.image_ad_placeholder)
                                .ʼ(R.drawable.image_ad_placeholder).ʻ().into(activity.pauseAdImage);
                        // The ad data is tagged on the view under video_pause_gdt, and an exposure
                        // is reported each time it is displayed.
                        activity.pauseAdImage.setTag(R.id.video_pause_gdt, adsData);
                        adsData.onExposured(activity.pauseAdImage);
                        sendEmptyMessageDelayed(111, 4000);
                    }

                }
                break;
            case 67:
                // 未搜索到设备
                if (!activity.isProjecting) {
                    activity.mSearchDecviceLayout.setVisibility(View.GONE);
                    ToastUtil.show("没有搜索到设备，请确保设备都在同一个WIFI下");
                }
                break;
            case 621: // 显示搜索项
                // Removing message 67 first restarts the 30-second timeout on each new search.
                activity.handler.removeMessages(67);
                activity.mSearchDecviceLayout.setVisibility(View.VISIBLE);
                // 30 秒后仍未搜索到设备则隐藏
                activity.handler.sendEmptyMessageDelayed(67, 30000);
                break;
            default:
                break;
        }
    }
}
