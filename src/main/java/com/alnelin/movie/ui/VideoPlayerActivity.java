/*
 * Plays one movie episode passed in the intent's "video" extra, with an optional pre-roll ad, side
 * panels for quality, episodes, channels and cast devices, swipe gestures for volume, brightness
 * and seeking, a pause-ad dialog, watch-history saving and play statistics. onCreate binds the
 * views and runs initData, which wires the player. The first onStart calls playMovie, which runs
 * loadPlayerConfig for the ad, picks a default quality and sets the video path; onPrepared then
 * resumes a saved position or skips the intro. State is shared through flags such as preparing,
 * adPlaying and firstPlay, and through numbered messages on handler, a PlayerMessageHandler.
 * Leaving goes through saveHistory and exitPlayer, which report the play outcome before finish.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.R;
import com.alnelin.IoScheduler;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.media.MediaAudioService;
import com.alnelin.movie.media.MediaController;
import com.alnelin.movie.media.VideoPlayerView;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;
import com.alnelin.movie.projection.service.ClingUpnpService;
import com.alnelin.movie.ui.adapter.ChannelTabAdapter;
import com.alnelin.movie.ui.fragment.EpisodeFragment;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.SystemBarHelper;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.FullShareView;
import com.alnelin.movie.widget.SplitLineView;
import com.alnelin.movie.widget.VideoBaseFrameLayout;
import com.alnelin.movie.widget.pop.ExitPopupWindow;
import com.alnelin.MainScheduler;
import com.alnelin.VideoApiService;
import com.alnelin.AdService;
import com.alnelin.ServiceFactory;
import com.alnelin.NativeAdHelper;
import com.alnelin.StatisticsReporter;
import com.alnelin.StatsReporter;
import com.alnelin.UpnpManager;
import com.alnelin.DeviceEventBus;
import com.alnelin.DeviceListAdapter2;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import io.reactivex.Observer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerActivity extends AppCompatActivity implements MediaController.MediaControllerListener,
        VideoBaseFrameLayout.GestureListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    static AppLogger log = new AppLogger(VideoPlayerActivity.class);

    /**
     * The episode being played. initData reads it from the "video" extra, and
     * playEpisodeFromSource replaces it with a locally built result when the episode is already
     * downloaded.
     */
    MovieResult movieResult;

    private VideoApiService videoApi;

    AdService adsApi;

    private Timer progressTimer;

    /**
     * When true, playMovie asks the server for the episode list of a movie that has an id; when
     * the id is empty, the episode button is hidden instead.
     */
    boolean showEpisodeTab = true;

    private boolean isVip;

    private String videoUrl;
    private String videoTitle;
    MovieResult.MsgInfo msgInfo;  //页面视频详情

    private String index = "1";//剧集索引
    // The episode last asked of the server; the error screen's retry asks for it again.
    private String retryId;
    private String retryIndex;

    private String currentQuality;

    /**
     * Only the value "1" makes isFreeEpisode true, and that check gates every reportPlayOk and
     * reportPlayStart call here.
     */
    private String pktop;

    private String type;

    boolean firstPlay = true;

    String from;

    private String excess;        //上报用参数

    /**
     * onNextEpisodeRequested treats its size as the episode count; an index at or past the size
     * means there is no next episode.
     */
    List<VPlayResult.PlayInfo> playInfos = new ArrayList<>();

    /**
     * Passed to each reportPlayOk call, and reset to 0 after each report in playEpisodeFromSource
     * and exitPlayer.
     */
    int playDuration;
    /**
     * True while the loading overlay is up. showPreparing sets it, and while it holds,
     * showBufferingIndicator does nothing and onStart skips the pause ad.
     */
    boolean preparing = true;
    /**
     * Set in onPrepared when the intro is skipped during a pre-roll ad. The "intro skipped" toast
     * is held back and shown by the next click that reaches OnClick.
     */
    boolean headSkipPending = false;
    boolean introSkipped = false;
    boolean channelListVisible = true;
    boolean deviceInitialized = true;
    private boolean serviceBound;
    private boolean skipAdEnabled = false;

    /**
     * Set by showExitPopup; while true, onBackPressed ignores the back key.
     */
    boolean exitPopupShown = false;
    /**
     * Once true, onStart returns right after starting the audio service, and showPauseAdPopup
     * shows nothing.
     */
    boolean finishing = false;

    boolean loadedFlag;
    boolean active = true;

    @BindView(R.id.media_episode_tab_layout) TabLayout mTabLayout;
    @BindView(R.id.media_episode_viewpager) ViewPager mViewPager;
    @BindView(R.id.video_loading_text) TextView video_loading_text;

    @BindView(R.id.media_forword_layout) RelativeLayout mForwardLayout;
    @BindView(R.id.media_forword_img) ImageView mForWordImg;
    @BindView(R.id.media_forword_duration_text) TextView mForWordText;
    @BindView(R.id.media_forword_second_text) TextView mSecondText;

    @BindView(R.id.rl_ad_native) RelativeLayout rl_ad_native;
    @BindView(R.id.rl_ads_timer_lyt) RelativeLayout rl_ads_timer_lyt;

    @BindView(R.id.media_volume_text) TextView mVolumeText;
    @BindView(R.id.media_volume_seek_bar) ProgressBar mVolumeSeekBar;
    @BindView(R.id.media_gesture_layout) RelativeLayout mVolumeLayout;

    @BindView(R.id.video_error_text) TextView mErrorText;

    @BindView(R.id.tv_ad_more_btn) TextView tv_ad_more_btn;
    @BindView(R.id.custom_id_pop_progress) ProgressBar mProgressBar;

    @BindView(R.id.video_start) RelativeLayout mVideoPrepareLayout;

    @BindView(R.id.playerFrame) VideoBaseFrameLayout baseFrameLayout;
    @BindView(R.id.video_guide_view) ImageView mGuideView;
    @BindView(R.id.media_controller_hd_check) LinearLayout mHdMenu;

    @BindView(R.id.ll_channel_list) LinearLayout mChannelListLayout;
    @BindView(R.id.rv_channel_list) RecyclerView mChannelList;

    @BindView(R.id.rl_loading) RelativeLayout mRlStartLoading;
    @BindView(R.id.v_start_div) View v_start_div;
    @BindView(R.id.tv_tips) TextView tv_tips;

    @BindView(R.id.split_line) SplitLineView lineView;
    @BindView(R.id.bili_anim) ImageView mAnimImageView;
    @BindView(R.id.ads_timer_lyt) View mAdCountdown;
    @BindView(R.id.pre_load_anim) View mPreLoadAnim;
    @BindView(R.id.video_retry_btn) TextView mErrorTry;
    @BindView(R.id.media_bili_episode_layout) RelativeLayout mEpisodeLyt;
    @BindView(R.id.media_share_stub) ViewStub mShareStub;

    @BindView(R.id.video_frame_load_view) ImageView mLoadView;
    @BindView(R.id.ads_lyt) RelativeLayout mAdsPer;
    @BindView(R.id.video_ads_image_view) ImageView mAdsPerView;
    @BindView(R.id.video_ads_image_view_02) ImageView mAdsPerView02;
    @BindView(R.id.video_ads_time) TextView mAdsTime;
    @BindView(R.id.video_ads_jump) TextView video_ads_jump;
    @BindView(R.id.tv_jump_ad) TextView tv_jump_ad;
    @BindView(R.id.close_ads) TextView mCloseAds;
    @BindView(R.id.iv_ad_tag) ImageView mIvAdTag;
    @BindView(R.id.fsv_playing_share) FullShareView mFullShareView;
    @BindView(R.id.buffering_indicator) View mBufferingIndicator;
    @BindView(R.id.ll_device_list) LinearLayout mDeviceListLayout;
    @BindView(R.id.ll_search_device) LinearLayout mSearchDecviceLayout;
    @BindView(R.id.rv_device_list) RecyclerView mDeviceList;
    @BindView(R.id.playerView) VideoPlayerView mPlayerView;

    /**
     * playEpisodeFromSource and exitPlayer report status 2 while this is below 1 and status 1
     * otherwise; playEpisodeFromSource resets it to 0 after reporting.
     */
    int playSource;
    /**
     * Holds the music stream's maximum volume, read in initData. adjustVolume scales the swipe
     * distance by it, clamps to it and divides by it to get a percentage.
     */
    private int playSourceCount;
    /**
     * exitPlayer sends no success report once loadRetries reaches maxLoadRetries (2).
     */
    int loadRetries = 0;
    int loadStep = 0;
    private int maxLoadRetries = 2;
    /**
     * Seconds. loadBlockingConfig fills these three from preferences with defaults 10, 20 and 6;
     * they are multiplied by 1000, or by 60 * 1000 for vipExceptionTime, before use.
     */
    int blockingTime;
    private int manualBlockingTime;
    private int vipExceptionTime;
    private AnimationDrawable loadingAnimation;
    private AudioManager audioManager;
    EpisodePagerAdapter episodePagerAdapter;
    private ChannelTabAdapter channelAdapter;
    MediaController mediaController;

    private final int initialCode = 111;
    private final int finalCode = 963;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFive = 5;
    private final int stateSix = 6;
    private final int stateSeven = 7;
    private final int stateEight = 8;
    private final int stateNine = 9;
    private final int stateTen = 10;
    private final int stateEleven = 11;
    private final int tickMillis = 1000;
    /**
     * Playback position saved in onPause, and sought back to in onStart when the player is not
     * playing.
     */
    private int lastPosition = 0;
    /**
     * Music stream volume captured by onGestureStart. adjustVolume adds the swipe offset to this
     * snapshot rather than to the live volume, so changes within one swipe do not compound.
     */
    private int savedVolume = -1;

    int pendingPosition = -1;
    /**
     * Set by showPauseAdPopup; onStart only opens the pause ad while this is false.
     */
    boolean adShown;
    /**
     * True while a pre-roll ad is on screen. onPrepared then pauses the video, onStart sends
     * message 5 and onStop removes it, and onDestroy and exitPlayer choose their analytics branch
     * by it.
     */
    boolean adPlaying;

    int nativeAdIndex;
    List<NativeADDataRef> nativeAdList;
    NativeADDataRef nativeAdData;
    ImageView pauseAdImageView;
    private RelativeLayout pauseAdLayout;
    /**
     * Together with adDuration, this decides in handleCloseAds whether the ad can be closed.
     * applyAdStyle sets it to 5 or 10 for some styles and leaves it unchanged for others.
     */
    int skipSeconds = 5;
    int adSkipSeconds = 5;
    /**
     * Target time in ms from seekBySwipe. -1 means none, and onGestureEnd only seeks when the
     * value is above 0.
     */
    private long seekTarget = -1;
    /**
     * Window brightness captured by onGestureStart, in the range 0.0 to 1.0. A negative value,
     * which the platform uses to mean the system setting, is replaced by 0.5 in adjustBrightness.
     */
    private float savedBrightness = 0.5f;
    /**
     * seeking and adjusting keep one swipe to one kind: a seek blocks volume and brightness
     * changes, and the reverse also holds, until onGestureEnd clears both.
     */
    private boolean seeking = false;
    private boolean adjusting = false;
    AlertDialog alertDialog;
    DeviceListAdapter2 deviceAdapter;
    private ImageView pauseAdTagView;

    NativeADDataRef pauseNativeAdData;
    ImageView pauseAdCloseView;

    NativeAdHelper gdtHelperPause;

    NativeAdHelper gdtHelperBanner;

    List<DeviceHolder> deviceList;

    private SystemBarHelper systemBarHelper;

    /**
     * Pre-roll ad length in seconds. applyAdStyle sets 5, 10 or 15, loadPlayerConfig cuts it to 5
     * when the last such ad was under five minutes ago, and finishAdSkip sets it to -1.
     */
    int adDuration = 10;

    @SuppressLint("HandlerLeak")
    Handler handler = new PlayerMessageHandler(this);

    /**
     * remaining is the number of seconds left before the credits start. Example: with duration
     * 600000 ms and end_time 25 s, position 570000 gives 30 - 25 = 5, so the toast shows; at
     * 575000 it is 0, so playback seeks to the end and pending message 6 is dropped. Both cases
     * need a duration over 3 s and end_time over 2 s; outside the 5..6 and -1..0 windows nothing
     * happens.
     */
    final void checkTailSkip() {
        if (mPlayerView != null && msgInfo != null) {
            int currentPosition = mPlayerView.getCurrentPosition();
            int duration = mPlayerView.getDuration();
            int remaining = (duration - currentPosition) / 1000 - msgInfo.getEnd_time();
            if (remaining >= 5 && remaining <= 6 && duration > 3000 && msgInfo.getEnd_time() > 2) {
                ToastUtils.showToast("即将为您跳过片尾");
            } else if (remaining <= 0 && remaining >= -1 && duration > 3000 && msgInfo.getEnd_time() > 2) {
                seekTo(duration);
                handler.removeMessages(6);
            }
        }
    }

    /**
     * Starts the player for a result with request code 12031; tap on tv_jump_ad later finishes it
     * with result code 171. A null result starts nothing.
     */
    public static void start2(Activity context, MovieResult result) {
        if (result == null) {
            return;
        }
        Intent i = new Intent(context, VideoPlayerActivity.class);
        i.putExtra("video", result);
        context.startActivityForResult(i, 12031);
    }

    /**
     * ButterKnife.bind must run before initData, which uses the bound views. The SystemBarHelper
     * is created before super.onCreate and is read later in setupPlayer for the navigation bar
     * height.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        systemBarHelper = new SystemBarHelper(this);
        super.onCreate(savedInstanceState);
        adShown = false;
        adPlaying = false;
        playSource = 0;
        adsApi = ServiceFactory.create(AdService.class);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        loadStep = 0;
        initData();
        loadBlockingConfig();
    }

    /**
     * The preference values are stored as strings; a value that Integer.valueOf cannot parse
     * throws NumberFormatException here, during onCreate.
     */
    private void loadBlockingConfig() {
        blockingTime = Integer.valueOf(AppContext.getString("sp_key_blocking_time", "10"));
        manualBlockingTime = Integer.valueOf(AppContext.getString("sp_key_manual_blocking_time", "20"));
        vipExceptionTime = Integer.valueOf(AppContext.getString("sp_key_vip_exception_time", "6"));
    }

    /**
     * Also cancels message 3, the delayed message that showBufferingIndicator posts, so hiding the
     * spinner also drops that pending step.
     */
    final void hideBufferingIndicator() {
        handler.removeMessages(3);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built once and kept in alertDialog; later calls only reload the ad and show it
     * again when it is not already showing. It needs ControlInfo with a video-insert ad and an
     * activity that is not finishing. The close button size comes from the ad style: 36 dp for 16,
     * 34 for 17, 32 for 18, and the layout default otherwise.
     */
    final void showPauseAdPopup() {
        if (finishing) return;
        ControlInfo con = AppContext.getInstance().getControlInfo();
        if (con != null && con.getVideoInsert() != null && !isFinishing()) {
            adShown = true;
            int style;
            if (alertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false);
                alertDialog = builder.create();
                View pauseView = LayoutInflater.from(VideoPlayerActivity.this).inflate(R.layout.pop_video_ads_layout, null);
                pauseAdImageView = (ImageView) pauseView.findViewById(R.id.ads_pause_img_view);
                pauseAdLayout = (RelativeLayout) pauseView.findViewById(R.id.rl_ads_pause_img_view);
                pauseAdTagView = (ImageView) pauseView.findViewById(R.id.iv_ad_tag);
                pauseAdImageView.setOnClickListener(new AdClickListener(this));
                pauseAdCloseView = (ImageView) pauseView.findViewById(R.id.ads_pause_close);
                pauseAdCloseView.setOnClickListener(new DialogDismissClickListener2(this));
                if (AppContext.getInstance().getControlInfo().getVideoInsert() != null) {
                    style = AppContext.getInstance().getControlInfo().getVideoInsert().getStyle();
                } else {
                    style = 16;
                }
                RelativeLayout.LayoutParams pauseAdLP = (RelativeLayout.LayoutParams) pauseAdCloseView.getLayoutParams();
                if (style == 16) {
                    View animBigHAd = pauseView.findViewById(R.id.v_pause_bigh);
                    animBigHAd.setOnClickListener(new DialogDismissClickListener3(this));
                    pauseAdLP.height = DeviceUtils.dpToPx(AppContext.getInstance(), 36);
                    pauseAdLP.width = DeviceUtils.dpToPx(AppContext.getInstance(), 36);
                } else if (style == 17) {
                    pauseAdLP.height = DeviceUtils.dpToPx(AppContext.getInstance(), 34);
                    pauseAdLP.width = DeviceUtils.dpToPx(AppContext.getInstance(), 34);
                } else if (style == 18) {
                    pauseAdLP.height = DeviceUtils.dpToPx(AppContext.getInstance(), 32);
                    pauseAdLP.width = DeviceUtils.dpToPx(AppContext.getInstance(), 32);
                }
                pauseAdCloseView.setLayoutParams(pauseAdLP);

                alertDialog.setOnDismissListener(new DismissFlagResetListener(this));
                MobclickAgent.onEvent(getApplicationContext(), "video_pause_ad_pop_num");
                showPauseAd(AppContext.getInstance().getControlInfo().getVideoInsert());
                alertDialog.show();
                // The custom layout is put on the dialog window after show(). The window is then
                // given a transparent background, centered, and made 426 dp wide with wrap-content
                // height.
                alertDialog.getWindow().setContentView(pauseView);
                Window popWindow = alertDialog.getWindow();
                WindowManager.LayoutParams attr = popWindow.getAttributes();
                popWindow.setBackgroundDrawableResource(R.drawable.transparent);
                attr.gravity = Gravity.CENTER;
                attr.width = DeviceUtils.dpToPx(getBaseContext(), 426);
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                alertDialog.getWindow().setAttributes(attr);

            } else if (!alertDialog.isShowing()) {
                pauseAdImageView = ((ImageView) alertDialog.getWindow().getDecorView().findViewById(R.id.ads_pause_img_view));
                pauseAdImageView.setImageDrawable(null);
                showPauseAd(AppContext.getInstance().getControlInfo().getVideoInsert());
                MobclickAgent.onEvent(getApplicationContext(), "video_pause_ad_pop_num");
                alertDialog.show();
            }

        }
    }


    /**
     * Loads the pause ad into the dialog views, so pauseAdImageView must already exist. from 2
     * loads three NativeAD items through NativeAdLoadListener4; from 4 hides the image and loads
     * an express ad into pauseAdLayout, sized 240 by 426; other from values load nothing. An empty
     * position ID is replaced by a fixed default ID.
     */
    public void showPauseAd(AdsInfo videoInsert) {
        if (videoInsert != null && pauseAdImageView != null) {
            String gdtid = videoInsert.getGdtID();
            if (StringUtils.isEmpty(gdtid)) {
                gdtid = "YOUR_GDT_POS_ID";
            }
            if (videoInsert.getFrom() == 2) {
                NativeAD nativeAD = new NativeAD(this, "YOUR_GDT_APP_ID", gdtid, new NativeAdLoadListener4(this));
                nativeAD.loadAD(3);
            } else if (videoInsert.getFrom() == 4) {
                if (gdtHelperPause == null) {
                    gdtHelperPause = new NativeAdHelper();
                }
                pauseAdImageView.setVisibility(View.GONE);
                pauseAdLayout.setVisibility(View.VISIBLE);
                if (pauseAdTagView != null) {
                    pauseAdTagView.setVisibility(View.GONE);
                }
                gdtHelperPause.loadExpressAd(gdtid, 240, 426, pauseAdLayout, new AdStatusCallbackAdapter(this));
            }
        }
    }


    /**
     * Does nothing during preparation or while the prepare overlay is visible. Otherwise it
     * replaces any pending message 3 with one due after blockingTime seconds (10000 ms by default)
     * and starts the frame animation on mLoadView.
     */
    final void showBufferingIndicator() {
        if (preparing) return;
        if (mVideoPrepareLayout != null && mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        log.debug("发送卡顿请求  显示暂停 ");
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, blockingTime * 1000);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.VISIBLE);
            AnimationDrawable mLoadAnimation = (AnimationDrawable) mLoadView.getDrawable();
            mLoadAnimation.start();
        }
    }


    private void setupEpisodeTabs() {
        episodePagerAdapter = new EpisodePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(episodePagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.requestFocus();
        mTabLayout.requestFocusFromTouch();
    }

    /**
     * Wires the controller and player to this activity for gestures, buffering, errors, prepare,
     * info, seek completion and completion. The quality and episode menus get the navigation bar
     * height as right padding so their content stays clear of the bar.
     */
    @SuppressLint("UseSparseArrays")
    private void setupPlayer() {
        mediaController = new MediaController(this);
        mediaController.setOnMediaControllerListener(this);
        baseFrameLayout.setVideoGestureListener(this);
        int padding = mHdMenu.getPaddingLeft();
        mHdMenu.setPadding(padding, padding, systemBarHelper.getConfig().getNavBarHeight() + padding, padding);
        mEpisodeLyt.setPadding(0, 0, systemBarHelper.getConfig().getNavBarHeight(), 0);
        mPlayerView.setMediaController(mediaController);
        mPlayerView.setMediaBufferingIndicator(mBufferingIndicator);
        mPlayerView.setOnBufferingUpdateListener(this);
        mPlayerView.setOnErrorListener(this);
        mPlayerView.setOnPreparedListener(this);
        mPlayerView.requestFocus();
        mPlayerView.setOnInfoListener(infoListener);
        mPlayerView.setOnSeekCompleteListener(seekCompleteListener);
        mPlayerView.setOnCompletionListener(completionListener);
        mPlayerView.setOnControllerEventsListener(controllerEvents);
        mediaController.setVideoGestureListener(this);
        mediaController.setMovieInfo(movieResult);
    }

    /**
     * These listener fields are created during construction, before onCreate runs, and setupPlayer
     * hands them to mPlayerView.
     */
    private VideoPlayerView.ControllerEventsListener controllerEvents = new VideoPlayerControlListener(this);

    private boolean started; // 用于判断是否是尚未播放过视频

    private IMediaPlayer.OnInfoListener infoListener = new BufferingInfoListener(this);

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new SeekCompleteListener(this);

    private IMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);


    /**
     * The first onStart plays the movie. Later calls, when the activity comes back, show the
     * buffering spinner, seek back to lastPosition, offer the pause ad when no ad is in progress,
     * and close the episode and quality panels. MediaAudioService is started here and stopped in
     * onStop and onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        log.info("onStart");
        startService(new Intent(this, MediaAudioService.class));
        if (finishing) {
            return;
        }
        if (adPlaying) {
            handler.sendEmptyMessage(5);
        }
        if (started) {
            showBufferingIndicator();
            if (mPlayerView != null && !mPlayerView.isPlaying()) {
                seekTo(lastPosition);
            }
            if (!preparing && !adShown && !adPlaying) {
                showPauseAdPopup();
            }
            showEpisodeList(null);
            hideQualityMenu(null);
        } else {
            started = true;
            playMovie();
        }
    }

    /**
     * The position is read before pausePlayback, so onStart can seek back to where the user left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            lastPosition = mPlayerView.getCurrentPosition();
            pausePlayback();
        }
        StatsReporter.getInstance().onAppPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsReporter.getInstance().onAppResumeCheckRestart(this);
    }

    /**
     * Drops message 5 while a pre-roll ad runs; onStart sends it again when the activity returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        log.info("onStop");
        stopService(new Intent(this, MediaAudioService.class));
        if (adPlaying) {
            handler.removeMessages(5);
        }
    }


    /**
     * With the controller showing, back only closes an open episode or quality panel. Otherwise it
     * stops the loading animation and calls saveRecord(false), which saves history and leaves
     * through exitPlayer.
     */
    @Override
    public void onBackPressed() {
        if (exitPopupShown) {
            return;
        }

        MediaController mc = mediaController;
        if (mc != null && mc.isShowing()) {
            if (mEpisodeLyt != null && mEpisodeLyt.getVisibility() == View.VISIBLE) {
                showEpisodeList(null);
            }
            if (mHdMenu != null && mHdMenu.getVisibility() == View.VISIBLE) {
                hideQualityMenu(null);
            }
            return;
        }

        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        saveRecord(false);
    }

    /**
     * Handles both the quality buttons and the ad views, and does nothing while offline. The loop
     * marks the clicked quality child as selected and the others as not; clicking the quality
     * already selected returns before any reload.
     */
    @OnClick({R.id.close_ads, R.id.media_quality_bhd, R.id.media_quality_shd, R.id.media_quality_sd,
            R.id.media_quality_hd, R.id.tv_jump_ad,
            R.id.video_ads_image_view, R.id.video_ads_image_view_02})
    public void OnClick(View view) {
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }
        int count = mHdMenu.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mHdMenu.getChildAt(i);
            if (view == child) {
                if (child.isSelected()) {
                    return;
                } else {
                    child.setSelected(true);
                }
            } else {
                child.setSelected(false);
            }
        }
        switch (view.getId()) {
            case R.id.tv_jump_ad:
                MobclickAgent.onEvent(VideoPlayerActivity.this, "jump_ad_btn");
                setResult(171);
                finish();
                break;
            // handleCloseAds may decline to close; either way, message 10 is queued again 200 ms
            // later.
            case R.id.close_ads:
                handleCloseAds();
                handler.removeMessages(10);
                handler.sendEmptyMessageDelayed(10, 200);
                break;
            case R.id.media_quality_shd:
                hideQualityMenu("SHD");
                break;
            case R.id.media_quality_sd:
                hideQualityMenu("SD");
                break;
            case R.id.media_quality_hd:
                hideQualityMenu("HD");
                break;
            case R.id.media_quality_bhd:
                hideQualityMenu("BHD");
                break;
            // Without a NativeAD item, the click data comes from tags on the view: group, image
            // id, link, download link and source. A click report is sent, message 5 is removed
            // when there is no download link, and AppUtils opens the link or starts the download.
            case R.id.video_ads_image_view:
                if (nativeAdData != null) {
                    nativeAdData.onClicked(view);
                } else {
                    Object adsGp = view.getTag(R.id.ads_gp);
                    if (adsGp != null) {
                        Object postid = view.getTag(R.id.ads_imgId);
                        Object url = view.getTag(R.id.ads_url);//链接
                        Object urlDown = view.getTag(R.id.ads_download_url);//下载的链接
                        Object from = view.getTag(R.id.ads_from);//广告来源
                        if (postid != null && url != null && adsApi != null) {
                            adsApi.reportAdClick(adsGp.toString(), Integer.parseInt(postid.toString()), Integer.parseInt(from.toString()));
                            if (StringUtils.isEmpty(urlDown.toString())) {
                                handler.removeMessages(5);
                            }
                            AppUtils.openUrlOrDownload(url.toString(), urlDown.toString());
                        }
                    }
                }
                break;
            case R.id.video_ads_image_view_02:
                if (pauseNativeAdData != null) {
                    pauseNativeAdData.onClicked(view);
                }
                break;
        }
        // A deferred intro-skip toast from onPrepared is shown here, on the first handled click
        // after it.
        if (headSkipPending) {
            headSkipPending = false;
            ToastUtils.showToast("已为您跳过片头");
        }
    }

    /**
     * Closing is refused while skipping is disabled for the style, or while adDuration + 1 >
     * skipSeconds. Example: adDuration 10 with skipSeconds 5 gives 11 > 5, so it is refused;
     * adDuration 4 gives 5 > 5, which is false, so the ad closes. The loading overlay then shows,
     * unless the player's target state is 4; in that case the guide may show on first play and
     * playback starts.
     */
    final void handleCloseAds() {
        if (skipAdEnabled || adDuration + 1 > skipSeconds) {
            return;
        }

        handler.removeMessages(5);
        adPlaying = false;
        if (mAdsPer != null) {
            mAdsPer.setVisibility(View.GONE);
        }
        if (mPlayerView == null) {
            return;
        }

        if (mPlayerView.getTargetState() != 4) {
            showPreparing();
            return;
        }

        if (firstPlay) {
            firstPlay = false;
            AppContext.putBoolean("first_play", false);
            Glide.with(getBaseContext()).load(R.drawable.video_guide_img).into(mGuideView);
            mGuideView.setVisibility(View.VISIBLE);
        }
        if (mVideoPrepareLayout != null) {
            mVideoPrepareLayout.setVisibility(View.GONE);
        }
        if (mPlayerView != null) {
            startPlayback();
        }
    }

    /**
     * startPlayback queues message 8 again at once, and pausePlayback removes it, so the two must
     * stay paired wherever playback is started or paused here.
     */
    final void startPlayback() {
        if (mPlayerView != null) {
            log.debug("hzwvideoPlay: ");
            mPlayerView.start();
            handler.removeMessages(8);
            handler.sendEmptyMessage(8);
        }
    }

    final void pausePlayback() {
        if (mPlayerView != null) {
            log.debug("hzwvideoPause: ");
            mPlayerView.pause();
            handler.removeMessages(8);
        }
    }

    /**
     * Stops silently when movieResult, msg, a known quality or the URL is missing. The channel
     * list activefrom is shuffled in place, so channel order changes on each call. http URLs play
     * with the quality's headers and allow download, except for the "直播" source. Any other path is
     * a local file, with .m3u8 playlists routed through DownloadNetworkChecker.proxyUrl. The
     * progress timer starts last.
     */
    final void playMovie() {
        loadPlayerConfig();
        if (movieResult == null) {
            return;
        }
        msgInfo = movieResult.getMsg();
        if (msgInfo == null) {
            return;
        }
        isVip = msgInfo.isIsvip();
        pktop = msgInfo.getPktop();
        List<Integer> activefrom = msgInfo.getActivefrom();
        if (activefrom != null) {
            Collections.shuffle(activefrom);
        }
        videoTitle = msgInfo.getTitle();
        movieInfos = msgInfo.filterMove();
        type = msgInfo.getType();
        MovieResult.MovieInfo movieInfo = getDefaultMovieInfo();
        if (movieInfo == null) {
            return;
        }
        videoUrl = movieInfo.getUrl();
        index = msgInfo.getIndex();
        excess = msgInfo.getExcess();
        String id = msgInfo.getId();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        loadedFlag = false;
        if (showEpisodeTab) {
            if (!TextUtils.isEmpty(id)) {
                requestPlayInfo(id, new PlayResultObserver3(this));

            } else {
                if (mPlayerView != null) {
                    mPlayerView.setEpisodeVisibility(false);
                }
            }
        }
        refreshEpisodeFragments();
        initQualityButtons();
        setQualityText(currentQuality);
        if (videoUrl.startsWith("http")) {
            mPlayerView.setVideoTitle(videoTitle, msgInfo.getFrom());
            mPlayerView.setVideoPath(videoUrl, movieInfo.getHeader());
            if ("直播".equals(msgInfo.getFrom())) {
                mediaController.setEnableDown(false);
            } else {
                mediaController.setEnableDown(true);
            }
        } else {
            mPlayerView.setVideoTitle(videoTitle, msgInfo.getFrom());
            mediaController.setEnableDown(false);
            if (videoUrl.endsWith(".m3u8")) {
                mPlayerView.setVideoPath(DownloadNetworkChecker.proxyUrl(videoUrl));
            } else {
                mPlayerView.setVideoPath(videoUrl);
            }
        }
        startProgressTimer();
    }


    private void startProgressTimer() {
        if (progressTimer != null) progressTimer.cancel();
        if (videoUrl.startsWith("http://127.0.0.5:8687")) {
            mediaController.setDownM3U8(true);
        } else {
            mediaController.setDownM3U8(false);
        }
        progressTimer = new Timer();
        progressTimer.schedule(new ControllerRefreshTask(this), 0, 1000);
    }


    /**
     * Picks the default quality of the current msgInfo again and stores the current position
     * through setLastDuration, so onPrepared seeks back to it when the new path is ready.
     */
    final void reloadVideo() {
        if (msgInfo == null || mPlayerView == null) {
            return;
        }
        // The qualities are those of the current msgInfo, which a source switch has replaced.
        movieInfos = msgInfo.filterMove();
        MovieResult.MovieInfo movieInfo = getDefaultMovieInfo();
        if (movieInfo != null) {
            videoUrl = movieInfo.getUrl();
            msgInfo.setLastDuration(mPlayerView.getCurrentPosition());
            if (videoUrl.startsWith("http")) {
                mPlayerView.setVideoPath(videoUrl, movieInfo.getHeader());
                mediaController.setEnableDown(true);
            } else {
                mPlayerView.setVideoTitle(videoTitle, msgInfo.getFrom());
                mediaController.setEnableDown(false);
                if (videoUrl.endsWith(".m3u8")) {
                    mPlayerView.setVideoPath(DownloadNetworkChecker.proxyUrl(videoUrl));
                } else {
                    mPlayerView.setVideoPath(videoUrl);
                }
            }
        }
    }

    /**
     * Buffering percentages are received but not used.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    @OnClick({R.id.video_guide_view, R.id.video_retry_btn})
    void onVideoClick(View view) {
        switch (view.getId()) {
            case R.id.video_guide_view:
                fadeOutGuide();
                break;
            // playEpisodeFromSource sets retryId and retryIndex before each server fetch, so retry
            // repeats the last request.
            case R.id.video_retry_btn:
                if (msgInfo != null && retryId != null) {
                    playEpisodeFromSource(retryId, retryIndex);
                }
                break;
        }
    }

    /**
     * Fades the first-play guide from opaque to clear over 300 ms, then hands it to
     * GuideFadeOutListener.
     */
    private void fadeOutGuide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuideView, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new GuideFadeOutListener(this));
        animator.start();
    }

    public String getIndex2() {
        return index;
    }

    /**
     * Enables the quality buttons first, then slides the menu in from one menu-width off-screen to
     * 0 over 300 ms.
     */
    private void slideInQualityMenu() {
        initQualityButtons();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mHdMenu, "translationX", mHdMenu.getMeasuredWidth(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerHdMenuShowListener(this));
        animator.start();
    }

    /**
     * Does nothing unless the menu is visible. It unlocks the controller and slides the menu out
     * over 300 ms; the quality argument, or null when only closing, goes to
     * VideoPlayerEpisodeHideListener.
     */
    private void hideQualityMenu(String quality) {
        if (mHdMenu.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mHdMenu, "translationX", mHdMenu.getMeasuredWidth());
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerEpisodeHideListener(this, quality));
        animator.start();
    }

    private void slideInEpisodeList() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEpisodeLyt, "translationX",
                mEpisodeLyt.getMeasuredWidth(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerEpisodeShowListener(this));
        animator.start();
    }

    /**
     * Runs only when the episode panel is visible. It unlocks the controller, calls
     * setEpisodeVisibility(true) and slides the panel off to the right over 500 ms, passing the
     * optional listener to VideoPlayerEpisodeHideChainListener.
     */
    public void showEpisodeList(AnimatorListenerAdapter listener) {
        if (mEpisodeLyt.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }
        mPlayerView.setEpisodeVisibility(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mEpisodeLyt, "translationX",
                mEpisodeLyt.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerEpisodeHideChainListener(this, listener));
        animator.start();
    }

    private void slideInChannelList() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX",
                mChannelListLayout.getMeasuredWidth(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerChannelShowListener(this));
        animator.start();
    }

    /**
     * Same steps as showEpisodeList, applied to the channel panel and ending in
     * ChannelListHideListener.
     */
    public void showChannelList(AnimatorListenerAdapter listener) {
        if (mChannelListLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }
        mPlayerView.setEpisodeVisibility(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX",
                mChannelListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ChannelListHideListener(this, listener));
        animator.start();
    }

    /**
     * Qualities missing from movieInfos are ignored. The current position is stored through
     * setLastDuration before the new URI is set, so onPrepared resumes there: switching at 125000
     * ms seeks the new stream to 125000. The loading animation starts, and the label and
     * currentQuality follow the new code.
     */
    public void switchQuality(String quality) {
        if (movieInfos == null) return;
        if (!movieInfos.containsKey(quality)) return;

        AnimationDrawable anim = (AnimationDrawable) mLoadView.getDrawable();
        anim.start();
        int currentPosition = mPlayerView.getCurrentPosition();
        msgInfo.setLastDuration(currentPosition);
        MovieResult.MovieInfo movieInfo = movieInfos.get(quality);
        String url = movieInfo.getUrl();
        mPlayerView.setVideoURI(Uri.parse(url), movieInfo.getHeader());
        currentQuality = quality;
        setQualityText(quality);
    }

    /**
     * Maps BHD, SHD, HD and SD to their display labels. Any other non-empty code is shown as it
     * is, and empty input changes nothing.
     */
    public void setQualityText(String quality) {
        if (TextUtils.isEmpty(quality)) return;

        String name = quality;
        switch (quality) {
            case "BHD":
                name = "蓝光";
                break;
            case "SHD":
                name = "超清";
                break;
            case "HD":
                name = "高清";
                break;
            case "SD":
                name = "流畅";
                break;
        }
        if (mediaController != null) {
            mediaController.setQualityText(name);
        }
    }

    /**
     * First reports the outcome of the play being left: status 2 when playSource is below 1, else
     * 1. The report names the channel at currentfrom, or an "error" text with the index and list
     * size when currentfrom is out of range. Only then is the network checked. A finished download
     * (state 3) is played from its file as a local "本地" HD item, with no request. Otherwise the id
     * and index are kept for retry and the movie is fetched, with MovieResultObserver2 receiving
     * the result on the main thread.
     */
    public void playEpisodeFromSource(String id, String index) {
        String from = "error";
        if (msgInfo != null && msgInfo.getPlayfroms() != null && msgInfo.getCurrentfrom() < msgInfo.getPlayfroms().size()) {
            from = msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom());
        } else if (msgInfo != null && msgInfo.getPlayfroms() != null) {
            from = "error  " + msgInfo.getCurrentfrom() + "    " + msgInfo.getPlayfroms().size();
        }
        if (playSource < 1) {
            StatsReporter.getInstance().reportDetail(playSource, 2, msgInfo.getId(), msgInfo.getQkid(), msgInfo.getTitle(),
                    msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()));
            if (isFreeEpisode()) {
                StatisticsReporter.getInstance().reportPlayOk(playSource, 2, msgInfo.getId(), msgInfo.getQkid(),
                        msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()), playDuration);
            }
            playDuration = 0;
        } else {
            StatsReporter.getInstance().reportDetail(playSource, 1, msgInfo.getId(), msgInfo.getQkid(), msgInfo.getTitle(),
                    msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()));
            if (isFreeEpisode()) {
                StatisticsReporter.getInstance().reportPlayOk(playSource, 1, msgInfo.getId(), msgInfo.getQkid(),
                        msgInfo.getTitle(), msgInfo.getIndex(), from, String.valueOf(msgInfo.getVideo_type()), playDuration);
            }
            playDuration = 0;
        }
        playSource = 0;
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }
        mediaController.hide();
        showPreparing();
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            pausePlayback();

        }
        DownloadVideoInfo down = DownLoadHelp.HELP.unique(id, index);
        if (down != null && down.getDownloadState() == 3) {
            MovieResult result = new MovieResult();
            MovieResult.MsgInfo msg = new MovieResult.MsgInfo();
            msg.setTitle(down.getTitle());
            msg.setPic(down.getPicUrl());
            msg.setIndex(down.getEpisode());
            msg.setId(down.getVideoId());
            msg.setFrom("本地");
            MovieResult.MovieInfo hd = new MovieResult.MovieInfo();
            hd.setUrl(down.getFilePath());
            msg.setHD(hd);
            result.setMsg(msg);
            movieResult = result;
            playMovie();
            return;
        }
        retryId = id;
        retryIndex = index;
        videoApi = ServiceFactory.create(VideoApiService.class);
        videoApi.fetchMovie(id, index)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new MovieResultObserver2(this));
    }

    /**
     * Sends the play-start report only when all of these hold: currentfrom is a valid index, from
     * is not null, empty, "本地" or "直播", and the episode is free.
     */
    final void reportSourceEvent() {
        if (movieResult == null) {
            return;
        }
        MovieResult.MsgInfo msg = movieResult.getMsg();
        if (msg == null || msg.getPlayfroms() == null || msg.getCurrentfrom() >= msg.getPlayfroms().size()) {
            return;
        }
        if (msg.getFrom() == null || "本地".equals(msg.getFrom()) || "直播".equals(msg.getFrom())
                || "".equals(msg.getFrom())) {
            return;
        }
        if (isFreeEpisode()) {
            // 开始播放
            StatisticsReporter.getInstance().reportPlayStart(4, msg.getId(), msg.getQkid(), msg.getTitle(), msg.getIndex(), msg.getPlayfroms().get(msg.getCurrentfrom()), String.valueOf(msg.getCurrentfrom()), 0);
        }
    }

    /**
     * Shows the buffering overlay with a channel-switching text, pauses playback and asks the
     * server for the episode on the given channel. PlaySourceObserver receives the result and the
     * channel number.
     */
    public void switchChannel(String id, String index2, int channel) {
        log.debug("switchChanel: id=" + id + "   index=" + index2 + "   channel" + channel);
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "无法连接网络，检查网络设置");
            return;
        }

        mediaController.hide();
        if (mBufferingIndicator != null) {
            video_loading_text.setText("切换通道中");
            mBufferingIndicator.setVisibility(View.VISIBLE);
            AnimationDrawable mLoadAnimation = (AnimationDrawable) mLoadView.getDrawable();
            mLoadAnimation.start();
        }
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            pausePlayback();
        }

        videoApi = ServiceFactory.create(VideoApiService.class);
        videoApi
                .switchChannelInfo(id, index2, channel)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new PlaySourceObserver(this, channel));
    }


    /**
     * The request runs on the IO scheduler, and the listener is called on the main thread, where
     * it may touch views.
     */
    private void requestPlayInfo(String id, Observer<VPlayResult> listener) {
        videoApi = ServiceFactory.create(VideoApiService.class);
        videoApi.fetchPlayInfo(id)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(listener);
    }


    /**
     * Refreshes only those pages whose root view is currently attached to the ViewPager and is a
     * RecyclerView with an EpisodeAdapter; pages that are not attached are skipped.
     */
    private void refreshEpisodeFragments() {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mViewPager.getChildAt(i);
            if (view instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
                if (adapter instanceof EpisodeFragment.EpisodeAdapter) {
                    ((EpisodeFragment.EpisodeAdapter) adapter).refresh();
                }
            }
        }

    }


    /**
     * Maps each quality code to its stream, from msgInfo.filterMove(); playMovie and reloadVideo
     * refill it.
     */
    private HashMap<String, MovieResult.MovieInfo> movieInfos;

    /**
     * Prefers HD, then SHD, then BHD, then SD, and stores the pick in currentQuality. Example:
     * keys {SD, BHD} give BHD. With none of the four keys, it returns null and currentQuality
     * keeps its old value.
     */
    private MovieResult.MovieInfo getDefaultMovieInfo() {
        MovieResult.MovieInfo movieInfo = null;
        if (movieInfos != null) {
            if (movieInfos.containsKey("HD")) {
                currentQuality = "HD";
                movieInfo = movieInfos.get("HD");
            } else if (movieInfos.containsKey("SHD")) {
                currentQuality = "SHD";
                movieInfo = movieInfos.get("SHD");
            } else if (movieInfos.containsKey("BHD")) {
                currentQuality = "BHD";
                movieInfo = movieInfos.get("BHD");
            } else if (movieInfos.containsKey("SD")) {
                currentQuality = "SD";
                movieInfo = movieInfos.get("SD");
            }
        }
        return movieInfo;
    }

    /**
     * Enables the button of each quality present, at these positions in mHdMenu: 0 BHD, 1 SHD, 2
     * HD, 3 SD. Buttons of absent qualities are not touched here and keep their current enabled
     * state.
     */
    private void initQualityButtons() {
        if (movieInfos == null) return;

        for (String key : movieInfos.keySet()) {
            switch (key) {
                case "BHD":
                    setQualityButton(key, 0);
                    break;
                case "SHD":
                    setQualityButton(key, 1);
                    break;
                case "HD":
                    setQualityButton(key, 2);
                    break;
                case "SD":
                    setQualityButton(key, 3);
                    break;
            }
        }
    }

    /**
     * currentQuality.equals needs currentQuality to be set. getDefaultMovieInfo sets it whenever
     * one of the four keys exists, which is also the only case that reaches here.
     */
    private void setQualityButton(String quality, int position) {
        mHdMenu.getChildAt(position).setEnabled(true);
        View child = mHdMenu.getChildAt(position);
        child.setSelected(currentQuality.equals(quality));
    }


    /**
     * Volume and brightness swipes are applied only while mPlayerView.isFullScreen() is false.
     */
    @Override
    public void onVolumeChanged(float volume) {
        if (mPlayerView == null) return;

        if (!mPlayerView.isFullScreen()) {
            adjustVolume(volume);
        }
    }

    @Override
    public void onBrightnessChanged(float brightness) {
        if (mPlayerView == null) return;
        if (!mPlayerView.isFullScreen()) {
            adjustBrightness(brightness);
        }
    }

    /**
     * The swipe value is scaled by 0.2 before seekBySwipe, so a swipe of 50 moves the seek
     * progress 10 of its 1000 steps.
     */
    @Override
    public void onSeekChanged(float seek) {
        log.debug("seek" + seek);
        if (mPlayerView == null) return;
        if (!mPlayerView.isFullScreen()) {
            seekBySwipe(seek * 0.2f);
        }
    }

    /**
     * The snapshots taken here are the base for the whole swipe, and the controller is hidden
     * while the gesture runs.
     */
    @Override
    public void onGestureStart() {
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        savedBrightness = getWindow().getAttributes().screenBrightness;
        if (mPlayerView != null) mPlayerView.hideController();
    }

    @Override
    public void onGestureMove() {
        if (mPlayerView == null) return;

        if (mVideoPrepareLayout.getVisibility() != View.VISIBLE) {
            mPlayerView.toggleControllerIfReady();
        }
    }

    /**
     * The seek is applied once, when the finger lifts, not while swiping. Message 2 is sent at
     * once and message 1 a second later; a seekTarget of 0 or -1 is not sought.
     */
    @Override
    public void onGestureEnd() {
        if (adjusting) {
            adjusting = false;
        }
        if (seeking) {
            seeking = false;
            handler.sendEmptyMessage(2);
            if (mPlayerView != null) {
                if (seekTarget > 0) {
                    seekTo((int) seekTarget);
                }
            }
        }
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Passed to the handler as message 505.
     */
    @Override
    public void onControllerEvent() {
        handler.sendEmptyMessage(505);
    }

    @Override
    public void onAdSkipRequested() {
        onAdSkipped();
    }

    private void onAdSkipped() {
    }

    @Override
    public void onTouchUp() {
    }

    /**
     * Exiting goes through saveRecord(false), so history is saved and play stats are reported
     * before finish.
     */
    @Override
    public void onExitRequested() {
        saveRecord(false);
    }

    @Override
    public boolean onQualityMenuRequested() {
        slideInQualityMenu();
        return true;
    }

    /**
     * Returns false while offline, so the controller knows the panel did not open.
     */
    @Override
    public boolean onEpisodeListRequested() {
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络");
            return false;
        }
        slideInEpisodeList();
        return true;
    }

    /**
     * Each panel method returns early when its panel is hidden, so calling all four closes only
     * the open ones. The window then leaves full-screen mode.
     */
    @Override
    public void onMenusDismissed() {
        if (mediaController != null){
            mediaController.dismissMenus();
        }
        hideQualityMenu(null);
        showEpisodeList(null);
        showDeviceList(null);
        showChannelList(null);
        setFullScreenFlag(false);
    }

    @Override
    public void onFullScreenEntered() {
        setFullScreenFlag(true);
    }

    /**
     * index is the 1-based episode number. With index "3" and five entries in playInfos, episode
     * "4" is requested; index "5" gives the no-more-episodes toast. History is saved first with
     * direct and forceSave both true, so the position is stored and the activity stays open. The
     * full-screen flag and the delayed ShowControlsRunnable (1500 ms) happen even when the method
     * then returns early.
     */
    @Override
    public void onNextEpisodeRequested() {
        setFullScreenFlag(true);
        handler.postDelayed(new ShowControlsRunnable(this), 1500);

        if (mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络");
            return;
        }
        if (TextUtils.isEmpty(index)) {
            showErrorText("剧集播放结束", false);
            return;
        }

        int idx = Integer.parseInt(index);
        if (idx >= playInfos.size()) {
            ToastUtils.showToast(getBaseContext(), "没有更多剧集");
        } else {
            saveHistory(true, true);
            playEpisodeFromSource(msgInfo.getId(), String.valueOf(idx + 1));
        }
    }

    /**
     * The first request sends message 621 and builds the device list, which also binds the cast
     * service. Later requests reload the discovered devices and slide the list in.
     */
    @Override
    public void onCastRequested() {
        if (!showingDevices) {
            handler.sendEmptyMessage(621);
            setupDeviceList();
        } else {
            refreshDeviceList();
            slideInDeviceList();
        }
    }

    /**
     * Refused during preparation, while offline, or without msgInfo. The adapter is built once,
     * with the channel list and currentfrom selected; later calls only replace the channels.
     */
    @Override
    public boolean onChannelListRequested() {
        if (mVideoPrepareLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "网络未连接，请检查网络");
            return false;
        }

        if (msgInfo == null) {
            return false;
        }

        if (mediaController != null) {
            channelListVisible = false;
            mediaController.setChannelVisibility(View.GONE, channelListVisible);
        }
        if (channelAdapter == null) {
            channelAdapter = new ChannelTabAdapter(msgInfo.getActivefrom(), this, new ChannelSelectionListener(this));
            mChannelList.setLayoutManager(new LinearLayoutManager(this));
            mChannelList.setAdapter(channelAdapter);
            channelAdapter.setSelectedChannel(msgInfo.getCurrentfrom());
        } else {
            channelAdapter.setChannels(msgInfo.getActivefrom());
        }
        slideInChannelList();
        return true;
    }

    /**
     * Replaces any pending message 9 with one due after manualBlockingTime seconds, 20000 ms by
     * default.
     */
    @Override
    public void onManualBlocking() {
        manualBlocking = true;
        handler.removeMessages(9);
        handler.sendEmptyMessageDelayed(9, manualBlockingTime * 1000);
    }

    boolean manualBlocking = false;

    boolean showingDevices;

    DeviceEventBus upnpManager = new DeviceEventBus();

    /**
     * deviceList is the list the adapter shows. refreshDeviceList clears and refills this same
     * object, so the adapter sees the new devices after refresh.
     */
    private void setupDeviceList() {
        deviceList = new ArrayList<>();
        deviceAdapter = new DeviceListAdapter2(deviceList, this);
        mDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList.setAdapter(deviceAdapter);
        deviceAdapter.setListener(new ProjectionDeviceSelectListener(this));
        upnpManager.addListener(new ProjectionDeviceCallback(this));
        bindCastService();
    }


    private ServiceConnection castServiceConnection = new CastServiceConnection(this);

    /**
     * serviceBound records the bind, so onDestroy unbinds only when bindService was called.
     */
    private void bindCastService() {
        Intent serviceIntent = new Intent(this, ClingUpnpService.class);
        bindService(serviceIntent, castServiceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    /**
     * Hides the cast button in the controller, then slides the device list in from the right over
     * 300 ms.
     */
    final void slideInDeviceList() {
        if (mediaController != null) {
            mediaController.setDeviceVisibility(false, false);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX",
                mDeviceListLayout.getMeasuredWidth(), 0f);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new DeviceListShowListener(this));
        animator.start();
    }

    /**
     * Runs only while the device list is visible. It unlocks the controller and slides the list
     * out over 500 ms, passing the optional listener to DeviceListHideListener.
     */
    public void showDeviceList(AnimatorListenerAdapter listener) {
        if (mDeviceListLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mediaController != null) {
            mediaController.setLocked(false);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX",
                mDeviceListLayout.getMeasuredWidth());
        animator.setDuration(500);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new DeviceListHideListener(this, listener));
        animator.start();
    }

    /**
     * The registry always receives the discovered collection. The visible list is replaced only
     * when that collection is not null, so a null result keeps the previous devices.
     */
    private void refreshDeviceList() {
        Collection<DeviceHolder> discoveredDevices = UpnpManager.getInstance().getDevices3();
        DeviceRegistry.getInstance().setDevices(discoveredDevices);

        if (discoveredDevices != null) {
            deviceList.clear();
            deviceList.addAll(discoveredDevices);
            deviceAdapter.refresh();
        }
    }

    /**
     * Puts up the loading overlay with the ad and error views hidden, and sets preparing. The
     * started frame animation is kept in loadingAnimation so onPrepared, onBackPressed and
     * onDestroy can stop it.
     */
    final void showPreparing() {
        preparing = true;
        mVideoPrepareLayout.setVisibility(View.VISIBLE);
        mRlStartLoading.setVisibility(View.VISIBLE);
        mAdsPer.setVisibility(View.GONE);
        mErrorTry.setVisibility(View.GONE);
        mErrorText.setVisibility(View.GONE);
        mPreLoadAnim.setVisibility(View.VISIBLE);

        loadingAnimation = (AnimationDrawable) mAnimImageView.getBackground();
        loadingAnimation.start();
    }

    /**
     * Order matters: movieResult must be read from the intent before setupPlayer passes it to the
     * controller, and onCreate has already bound the views. firstPlay comes from the "first_play"
     * preference, which onPrepared and handleCloseAds set to false after showing the guide.
     */
    public void initData() {
        setFullScreenFlag(true);
        Intent intent = getIntent();
        if (intent != null) {

            movieResult = (MovieResult) intent.getSerializableExtra("video");

        }
        if (movieResult != null && movieResult.getMsg() != null) {
            from = movieResult.getMsg().getFrom();
            pktop = movieResult.getMsg().getPktop();
        }
        reportSourceEvent();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        playSourceCount = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        firstPlay = AppContext.getBoolean("first_play", true);
        mFullShareView.setVideoShareCallBack(new ShareSuccessListener(this));

        setupEpisodeTabs();
        setupPlayer();
        showCypher();
    }

    /**
     * Shows the message's cypher number in tv_tips when it is not 0.
     */
    private void showCypher() {
        if (movieResult == null) return;
        if (movieResult.getMsg() == null) return;
        if (movieResult.getMsg().getCypher() != 0) {
            String content = "" + movieResult.getMsg().getCypher();
            tv_tips.setText(content);
        }
    }

    void setFullScreenFlag(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Hides the navigation and status bars in sticky immersive mode on API 19 and later. Without a
     * pre-roll ad config, it returns before any overlay is set. Otherwise the style fixes
     * adDuration and skipSeconds, and the skip text shows their difference: style 14 gives 15 - 5
     * = 10 seconds. A stored share privilege skips the ad, and so does being offline.
     */
    private void loadPlayerConfig() {
        if (Build.VERSION.SDK_INT >= 19) {
            View decor = getWindow().getDecorView();
            if (decor != null) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }
        }

        ControlInfo info = AppContext.getInstance().getControlInfo();
        if (info == null || info.getVideoPro() == null) {
            return;
        }

        applyAdStyle(info.getVideoPro());
        mAdsTime.setText("" + adDuration);
        mCloseAds.setText("可在" + (adDuration - skipSeconds) + "秒后跳过");

        if (AppContext.getBoolean("sp_key_jump_no_video_ad", false)) {
            mAdsPer.setVisibility(View.GONE);
            showPreparing();
            ToastUtils.showToast("分享特权：免除本次片头广告");
        } else if (info != null && info.getVideoPro() != null && NetworkUtils.isNetworkConnected(getApplicationContext())) {
            AdsInfo adInfo = info.getVideoPro();
            // Ads with from 0 or 1 and a positive pid are fetched through AdService. The first one
            // in five minutes (300000 ms) keeps its length and stores the current time; one shown
            // within that window is cut to 5 s. Example: last shown 120000 ms ago, 120000 > 300000
            // is false, so adDuration becomes 5. from 3, from 4 and any other value go to the
            // other loaders.
            if ((adInfo.getFrom() == 0 || adInfo.getFrom() == 1) && adInfo.getPid() > 0) {
                long currentTime = System.currentTimeMillis();
                long lastAdTime = AppContext.getLong("sp_key_last_show_pro_ad_time", 0);
                if ((currentTime - lastAdTime) > (60 * 5 * 1000)) {
                    AppContext.putLong("sp_key_last_show_pro_ad_time", currentTime);
                } else {
                    adDuration = 5;
                }
                mAdsPer.setVisibility(View.VISIBLE);
                mRlStartLoading.setVisibility(View.GONE);
                mVideoPrepareLayout.setVisibility(View.VISIBLE);
                adsApi = ServiceFactory.create(AdService.class);
                adsApi.fetchAdInfo(String.valueOf(adInfo.getPid()), adInfo.getFrom())
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new AdResultSubscriber(this, adInfo));
            } else if (adInfo.getFrom() == 3) {
                showBaiduAd(adInfo.getBaiduID());
            } else if (adInfo.getFrom() == 4) {
                showGdtBannerAd(adInfo);
            } else {
                showGdtNativeAd(adInfo.getGdtID());
            }
        } else {
            mAdsPer.setVisibility(View.GONE);
            showPreparing();
        }
    }


    /**
     * Requests an ad the size of the whole screen, in dp, with 30 added to the height when a
     * navigation bar is found. Example: a screen that converts to 360 x 640 dp is requested at 360
     * wide and 670 high with a bar. Height is passed before width.
     */
    private void showGdtBannerAd(AdsInfo adInfo) {
        if (adInfo == null) return;

        String gdtid = adInfo.getGdtID();
        adPlaying = true;
        mAdsPer.setVisibility(View.VISIBLE);
        mRlStartLoading.setVisibility(View.GONE);
        mVideoPrepareLayout.setVisibility(View.VISIBLE);

        if (StringUtils.isEmpty(gdtid)) {
            gdtid = "YOUR_GDT_POS_ID";
        }


        int navigationHeight = hasNavigationBar() ? 30 : 0;
        int width = DeviceUtils.pxToDp(AppContext.getInstance(), DeviceUtils.getScreenWidthPx(AppContext.getInstance()));
        int height = DeviceUtils.pxToDp(AppContext.getInstance(), DeviceUtils.getScreenHeightPx(AppContext.getInstance())) + navigationHeight;
        if (gdtHelperBanner == null){
            gdtHelperBanner =  new NativeAdHelper();
        }

        gdtHelperBanner.loadExpressAd(gdtid, height , width, rl_ad_native, new VideoAdListener(this));

    }

    /**
     * On API 17 and later, a bar exists when the real display height differs from the usable
     * height. On older versions, a bar is assumed when the device has neither a permanent menu key
     * nor a back key; key code 4 is the back key.
     */
    public boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        boolean hasMenuKey;
        boolean hasBackKey;
        if (Build.VERSION.SDK_INT >= 17) {
            Display d = getWindowManager().getDefaultDisplay();
            Point realDisplayMetrics = new Point();
            Point displayMetrics = new Point();
            d.getSize(displayMetrics);
            d.getRealSize(realDisplayMetrics);
            hasNavigationBar = realDisplayMetrics.y != displayMetrics.y;
        } else {
            ViewConfiguration vc = ViewConfiguration.get(this);
            hasMenuKey = vc.hasPermanentMenuKey();
            hasBackKey = KeyCharacterMap.deviceHasKey(4);
            hasNavigationBar = !(hasMenuKey || hasBackKey);
        }
        return hasNavigationBar;
    }



    /**
     * Marks the ad as playing, shows the ad area and loads two NativeAD items through
     * NativeAdLoadListener3. An empty position ID is replaced by a fixed default ID.
     */
    private void showGdtNativeAd(String gdtid) {
        adPlaying = true;
        mAdsPer.setVisibility(View.VISIBLE);
        mRlStartLoading.setVisibility(View.GONE);
        mVideoPrepareLayout.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(gdtid)) {
            gdtid = "YOUR_GDT_POS_ID";
        }
        new NativeAD(this, "YOUR_GDT_APP_ID", gdtid, new NativeAdLoadListener3(this)).loadAD(2);
    }

    /**
     * Each style sets the ad length and skip rules. Styles 8 and 9 give 5 and 10 s with no skip
     * button. Styles 10 to 13 set only the length and keep skipSeconds. Styles 14, 15, 23 and 24
     * give 15 s with a skip point of 5 or 10. Any other style gives 10 s and 5. Styles 11, 13, 15
     * and 24 also make the timer area clickable through their delegate listeners.
     */
    private void applyAdStyle(AdsInfo adInfo) {
        switch (adInfo.getStyle()) {
            case 8:
                adDuration = 5;
                skipAdEnabled = true;
                mCloseAds.setVisibility(View.GONE);                 //去掉跳过广告按钮
                v_start_div.setVisibility(View.GONE);
                break;
            case 9:
                adDuration = 10;
                skipAdEnabled = true;
                mCloseAds.setVisibility(View.GONE);                 //去掉跳过广告按钮
                v_start_div.setVisibility(View.GONE);
                break;
            case 10:
                adDuration = 5;
                break;
            case 11:
                adDuration = 5;
                rl_ads_timer_lyt.setOnClickListener(new ActivityClickDelegateOne(this));
                break;
            case 12:
                adDuration = 10;
                break;
            case 13:
                adDuration = 10;
                rl_ads_timer_lyt.setOnClickListener(new ActivityClickDelegateTwo(this));
                break;
            case 14:
                adDuration = 15;
                skipSeconds = 5;
                break;
            case 15:
                adDuration = 15;
                skipSeconds = 5;
                rl_ads_timer_lyt.setOnClickListener(new ActivityClickDelegateThree(this));
                break;
            case 23:
                adDuration = 15;
                skipSeconds = 10;
                break;
            case 24:
                adDuration = 15;
                skipSeconds = 10;
                rl_ads_timer_lyt.setOnClickListener(new ActivityClickDelegateFour(this));
                break;
            default:
                adDuration = 10;
                skipSeconds = 5;
                break;
        }
    }


    /**
     * Marks the ad as playing and shows the ad area in place of the loading view.
     */
    private void showBaiduAd(String aid){
        adPlaying = true;
        mAdsPer.setVisibility(View.VISIBLE);
        mRlStartLoading.setVisibility(View.GONE);
        mVideoPrepareLayout.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(aid)) {
        }
    }


    /**
     * Ends the ad at once. Setting adDuration to -1 makes adDuration + 1 equal 0, which is not
     * above skipSeconds, and message 5 is removed. Playback starts if the player's target state is
     * 4; otherwise the loading overlay shows.
     */
    final void finishAdSkip() {
        adDuration = -1;
        handler.removeMessages(5);
        adPlaying = false;
        if (mPlayerView != null) {
            if (mPlayerView.getTargetState() != 4) {
                showPreparing();
            } else {
                startPlayback();
            }
        }
    }


    /**
     * Reuses the prepare overlay for errors. The retry button shows only when asked for, and an
     * empty message leaves the error text as it was.
     */
    void showErrorText(String msg, boolean showRetry) {
        if (mVideoPrepareLayout != null) {
            mVideoPrepareLayout.setVisibility(View.VISIBLE);
            mRlStartLoading.setVisibility(View.VISIBLE);
            mErrorTry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
            mPreLoadAnim.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                mErrorText.setVisibility(View.VISIBLE);
                mErrorText.setText(msg);
            }
        }
    }

    /**
     * New volume = maximum × swipe distance + saved volume, clamped to 0..maximum. Example:
     * maximum 15, distance 0.2 and saved 7 give 3 + 7 = 10, shown as 10 * 100 / 15 = 66 percent.
     * Any pending message 1 is removed while adjusting.
     */
    private void adjustVolume(float distance) {
        if (seeking) return;

        adjusting = true;
        handler.removeMessages(1);
        int volume = (int) (playSourceCount * distance) + savedVolume;
        if (volume > playSourceCount) {
            volume = playSourceCount;
        } else if (volume < 0) {
            volume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        mVolumeSeekBar.setProgress(volume * 100 / playSourceCount);
        mVolumeText.setText("音量(" + mVolumeSeekBar.getProgress() + "%)");
        fadeInView(mVolumeLayout);
    }

    /**
     * Brightness = saved value + distance, clamped to 0.01..1.0. Example: saved 0.5 and distance
     * 0.3 give 0.8, shown as 80 percent. Any pending message 1 is removed while adjusting.
     */
    private void adjustBrightness(float distance) {
        if (seeking) return;

        adjusting = true;
        handler.removeMessages(1);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (savedBrightness < 0) {
            savedBrightness = 0.5f;
        }
        params.screenBrightness = savedBrightness + distance;
        if (params.screenBrightness > 1.0f) {
            params.screenBrightness = 1.0f;
        } else if (params.screenBrightness < 0.01f) {
            params.screenBrightness = 0.01f;
        }
        getWindow().setAttributes(params);
        mVolumeSeekBar.setProgress((int) (params.screenBrightness * 100));
        mVolumeText.setText("亮度(" + mVolumeSeekBar.getProgress() + "%)");
        fadeInView(mVolumeLayout);
    }

    /**
     * Works in the player's 0..1000 progress scale, clamped to 2..998. Example: progress 500,
     * distance 10 and duration 600000 ms give 510, so seekTarget is 510 * 600000 / 1000 = 306000;
     * from position 300000, the label reads "+" 6 s with the forward icon. The long cast drops
     * fractions of a step.
     */
    private void seekBySwipe(float distance) {
        Log.e("test_x", "sideSeekBar: " + distance);
        if (adjusting) return;

        seeking = true;
        float progress = (float) (mPlayerView.getSeekProgress());
        long duration = mPlayerView.getDuration();
        progress = Math.min(progress + distance, 998);
        progress = Math.max(2, progress);
        long currentPosition = mPlayerView.getCurrentPosition();

        seekTarget = (long) progress * duration / 1000;
        long delta = seekTarget - currentPosition;

        mForWordText.setText(MediaController.formatTime(currentPosition) + "  /  " + MediaController.formatTime(duration));
        mSecondText.setText((delta > 0 ? "+ " : "- ") + MediaController.formatTime(Math.abs(delta)));
        mForWordImg.setImageResource(delta > 0 ? R.drawable.player_icon_forward : R.drawable.player_icon_backoff);
        fadeInView(mForwardLayout);
    }

    /**
     * Fades a visible view out over 450 ms, then hands it to ViewHideAnimatorListener. Views that
     * are already gone are left alone.
     */
    void fadeOutView(View target) {
        if (target == null) return;
        if (target.getVisibility() == View.GONE) return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        animator.setDuration(450);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ViewHideAnimatorListener(this, target));
        animator.start();
    }

    /**
     * Views that are already visible are skipped, so repeated calls during one swipe do not
     * restart the 600 ms fade-in.
     */
    private void fadeInView(View target) {
        if (target == null) return;
        if (target.getVisibility() == View.VISIBLE) return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ViewShowAnimatorListener(this, target));
        animator.start();
    }


    public MovieResult.MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * Reports the failing episode and position to the server and shows the exit popup, with a
     * separate message for error 200. It also logs a play_error event marked "middle" when the
     * player had a position above 0, else "start".
     */
    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        log.debug("onErroor     framework_err=" + framework_err + "        impl_err=" + impl_err);
        videoApi = ServiceFactory.create(VideoApiService.class);
        long pos = mPlayerView != null ? mPlayerView.getCurrentPositionLong() : 0;
        videoApi.reportPlayError(msgInfo.getId(), msgInfo.getIndex(), pos, excess);

        showExitPopup(framework_err == 200 ? R.string.video_error_text_invalid_progressive_playback : R.string.video_error_text_unknown);

        HashMap<String, String> map = new HashMap<>();
        String v = videoTitle + ":" + movieResult.getMsg().getIndex() + "\t" + (mp != null && mp.getCurrentPosition() > 0 ? "middle" : "start");
        map.put("framework_err", v);
        MobclickAgent.onEvent(getApplicationContext(), "play_error", map);
        return false;
    }

    /**
     * Builds a full-screen popup with download and cancel actions, shown only while the activity
     * is not finishing.
     */
    void showDownloadPopup(int errorMessageId) {
        final PopupWindow popup = new PopupWindow();
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_down_layout, null);
        ((TextView) view.findViewById(R.id.error_message)).setText(getString(errorMessageId));
        view.findViewById(R.id.tv_down).setOnClickListener(new ConfirmDownloadClickListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelDownloadClickListener(this, popup));
        view.findViewById(R.id.video_error_base).setOnClickListener(new NoOpClickListener(this));
        popup.setContentView(view);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        if (!isFinishing()) popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(new NoOpDismissListener(this));
        MobclickAgent.onEvent(getApplicationContext(), "video_guide_down");
    }

    /**
     * The popup takes no focus and ignores outside touches; exitPopupShown then makes
     * onBackPressed ignore the back key.
     */
    private void showExitPopup(int errorMessageId) {
        ExitPopupWindow exitPopup = new ExitPopupWindow(this);
        exitPopup.setFocusable(false);
        exitPopup.setOutsideTouchable(false);
        exitPopup.initView();
        exitPopup.setConfirmButton(new ResultCloseClickListener(this), "去下载");
        exitPopup.setCancelButton(new CloseClickListener(this), "过会看");
        exitPopup.setMessage(getString(errorMessageId));
        exitPopup.setOnDismissListener(new PopupDismissListener2(this));
        if (!isFinishing()) exitPopup.show(getWindow().getDecorView());
        exitPopupShown = true;
    }


    /**
     * Logs whether the exit happened during an ad, stops the audio service, and releases the
     * controller, timer and player in that order. It unbinds the cast service only if it was
     * bound, then clears every queued handler message and callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null && mPlayerView.getCurrentPosition() > 0) {
            if (adPlaying) {
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_s");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_h");
            }
        }
        stopService(new Intent(this, MediaAudioService.class));
        if (mediaController != null) {

            mediaController.release();
            mediaController.destroyDrawingCache();

        }
        // The progress timer reads the player, so it stops before the player is released.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mPlayerView != null) {
            mPlayerView.release();
            mPlayerView.destroyDrawingCache();
        }
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingAnimation = null;
        }
        if (castServiceConnection != null && serviceBound) {
            unbindService(castServiceConnection);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * While the controller is showing, a long back press returns false without reaching super.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MediaController mc = mediaController;
            if (mc != null && mc.isShowing()) {
                return false;
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Runs once the player has prepared a path. A stored lastDuration is sought and then cleared,
     * so it is used once. The intro is skipped to start_time seconds only when that point is past
     * the resume position, the episode is not "1" and the preference allows it; start_time is then
     * zeroed so the skip happens once, and message 6 is sent. Example: start_time 90 and resume
     * 30000 ms give 30000 < 90000, so playback jumps to 90000. Exceptions are logged, not thrown.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        log.warn("onPrepared");
        try {
            if (mPlayerView != null) {
                if (adPlaying) {
                    pausePlayback();
                } else if (firstPlay) {
                    firstPlay = false;
                    AppContext.putBoolean("first_play", false);
                    Glide.with(this).load(R.drawable.video_guide_img).into(mGuideView);
                    mGuideView.setVisibility(View.VISIBLE);
                }
            }
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
            if (mBufferingIndicator != null) {
                video_loading_text.setText("加载中…");
                mBufferingIndicator.setVisibility(View.GONE);
            }
            int resumePosition = msgInfo.getLastDuration();
            if (resumePosition > 0) {
                seekTo(resumePosition);
                msgInfo.setLastDuration(0);
            }

            if (msgInfo.getStart_time() > 0 && resumePosition < msgInfo.getStart_time() * 1000
                    && !"1".equals(msgInfo.getIndex()) && AppContext.getBoolean("sp_key_jump_start_video", true)) {
                seekTo(msgInfo.getStart_time() * 1000);
                msgInfo.setStart_time(0);
                if (mPlayerView != null && adPlaying) {
                    headSkipPending = true;
                } else {
                    ToastUtils.showToast("已为您跳过片头");
                }
                handler.removeMessages(6);
                handler.sendEmptyMessage(6);
            }
            // Duration is reported only for videos shorter than vipExceptionTime minutes: 6 by
            // default, which is 360000 ms.
            if (mp.getDuration() < vipExceptionTime * 60 * 1000) {
                StatsReporter.getInstance().reportPlayDuration(msgInfo.getId(), msgInfo.getQkid(), msgInfo.getTitle(),
                        msgInfo.getIndex(), mp.getDuration() / 1000, msgInfo.getVideo_type());
            }
        } catch (Exception e) {
            log.logException(e);
        }
    }


    /**
     * With direct false, saveHistory goes on to call exitPlayer, so this saves and then leaves.
     */
    public void saveRecord(boolean direct) {
        saveHistory(direct, false);
    }

    /**
     * A record is written when direct is true or the player reports a duration; its url key is
     * "id&index". The position is stored only when not direct, or when forced, and when more than
     * 20 ms remain. Example: a back press (false, false) saves the position and exits; the
     * next-episode path (true, true) saves the position and stays. When direct is false,
     * exitPlayer(true) follows even if nothing was saved.
     */
    public void saveHistory(boolean direct, boolean forceSave) {
        log.info("saveRecord :" + direct);
        try {
            if (movieResult != null) {
                if (direct || (mPlayerView != null && msgInfo != null && mPlayerView.getDuration() > 0)) {
                    String url = msgInfo.getId() + "&" + msgInfo.getIndex();
                    HVideoBean bean = new HVideoBean();
                    bean.setPic(msgInfo.getPic());
                    bean.setTittle(msgInfo.getTitle());
                    bean.setVideo_id(msgInfo.getId());
                    bean.setTime(System.currentTimeMillis());
                    bean.setIndex(msgInfo.getIndex());
                    bean.setUrl(url);
                    bean.setType(msgInfo.getType());

                    bean.setTotal(mPlayerView.getDuration());
                    if ((!direct || forceSave) && mPlayerView.getDuration() - mPlayerView.getCurrentPosition() > 20) {
                        bean.setP_index(mPlayerView.getCurrentPosition());
                    }
                    HVideoHelp.HELP.add(bean);
                    saveTsRecord(url);
                }
            }

            if (!direct) {
                exitPlayer(true);
            }
        } catch (Exception e) {
            log.logException(e);
        }

    }

    /**
     * Keeps "id&index&position" in the "ts_video_url" preference. For the same episode, only
     * ts_video_show changes: true when the stored position differs from the current one, false
     * when they are equal. Any other episode or malformed value is overwritten and the flag is set
     * to true. Example: stored "7&2&5000", now at 9000 in episode 7/2, sets the flag to true and
     * keeps 5000.
     */
    private void saveTsRecord(String url) {
        String taget = url;
        String tsUrl = AppContext.getString("ts_video_url", null);
        if (!TextUtils.isEmpty(tsUrl)) {
            String[] str = tsUrl.split("&");
            if (str.length == 3) {
                if (str[0].equals(msgInfo.getId()) && str[1].equals(msgInfo.getIndex())) {
                    if (Integer.parseInt(str[2]) != mPlayerView.getCurrentPosition()) {
                        AppContext.putBoolean("ts_video_show", true);
                    } else {
                        AppContext.putBoolean("ts_video_show", false);
                    }
                } else {
                    tsUrl = taget + "&" + mPlayerView.getCurrentPosition();
                    AppContext.putString("ts_video_url", tsUrl);
                    AppContext.putBoolean("ts_video_show", true);
                }
            } else {
                tsUrl = taget + "&" + mPlayerView.getCurrentPosition();
                AppContext.putString("ts_video_url", tsUrl);
                AppContext.putBoolean("ts_video_show", true);
            }
        } else {
            tsUrl = taget + "&" + mPlayerView.getCurrentPosition();
            AppContext.putString("ts_video_url", tsUrl);
            AppContext.putBoolean("ts_video_show", true);
        }
    }

    /**
     * Local and "直播" playback finishes without reports. Otherwise, reporting is dropped after
     * exhausted retries, while the fetch-failure text is shown, or when playSource is below 1.
     * Then status 1 is sent when reporting, 5 during an ad, and 2 otherwise. Report errors go to
     * ErrorReporter, and finish still runs.
     */
    public void exitPlayer(boolean report) {
        if (msgInfo != null && msgInfo.getFrom() != null && (("本地".equals(msgInfo.getFrom()) || "直播".equals(msgInfo.getFrom())))) {
            finish();
        } else {
            if (loadRetries >= maxLoadRetries && report) {
                report = false;
            } else if ("获取视频信息失败".equals(mErrorText.getText()) && View.VISIBLE == mErrorText.getVisibility() && report) {
                report = false;
            } else if (playSource < 1) {
                report = false;
            }
            try {
                if (report && msgInfo != null && playSource > 0) {
                    StatsReporter.getInstance().reportDetail(playSource, 1, msgInfo.getId(), msgInfo.getQkid(), msgInfo.getTitle(),
                            msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()), String.valueOf(msgInfo.getVideo_type()));
                    if (isFreeEpisode()) {
                        StatisticsReporter.getInstance().reportPlayOk(playSource, 1, msgInfo.getId(), msgInfo.getQkid(),
                                msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                                String.valueOf(msgInfo.getVideo_type()), playDuration);
                    }
                    playDuration = 0;
                } else if (adPlaying) {
                    if (isFreeEpisode()) {
                        StatisticsReporter.getInstance().reportPlayOk(playSource, 5, msgInfo.getId(), msgInfo.getQkid(),
                                msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                                String.valueOf(msgInfo.getVideo_type()), playDuration);
                    }
                    playDuration = 0;
                } else {
                    StatsReporter.getInstance().reportDetail(playSource, 2, msgInfo.getId(), msgInfo.getQkid(), msgInfo.getTitle(),
                            msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()), String.valueOf(msgInfo.getVideo_type()));
                    if (isFreeEpisode()) {
                        StatisticsReporter.getInstance().reportPlayOk(playSource, 2, msgInfo.getId(), msgInfo.getQkid(),
                                msgInfo.getTitle(), msgInfo.getIndex(), msgInfo.getPlayfroms().get(msgInfo.getCurrentfrom()),
                                String.valueOf(msgInfo.getVideo_type()), playDuration);
                    }
                    playDuration = 0;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            finish();
        }
    }


    /**
     * Clears the share privilege that loadPlayerConfig reads, so it spares the ad for only one
     * playback.
     */
    @Override
    public void finish() {
        AppContext.putBoolean("sp_key_jump_no_video_ad", false);
        super.finish();
    }


    public boolean isFreeEpisode() {
        return pktop != null && "1".equals(pktop);
    }

    /**
     * Also moves the position shown by the controller at once.
     */
    public void seekTo(int position_millis) {
        if (mPlayerView != null) {
            mPlayerView.seekTo(position_millis);
        }
        if (mediaController != null) {
            mediaController.setCurrentPosition(position_millis);
        }
    }

    /**
     * Forwards results to UMShareAPI so share flows started from this screen can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Splits the episode list into tabs of 35 episodes each; EpisodeFragment shows each page.
     */
    class EpisodePagerAdapter extends FragmentPagerAdapter {
        private List<VPlayResult.PlayInfo> allInfos = new ArrayList<>();
        private ArrayList<ArrayList<VPlayResult.PlayInfo>> pages = new ArrayList<>();
        private int pageSize = 35;
        private int pageCount = 0;

        public EpisodePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        public void setInfos(List<VPlayResult.PlayInfo> infos) {
            allInfos.clear();
            allInfos.addAll(infos);
            buildPages();
            notifyDataSetChanged();
        }

        /**
         * pageCount is a ceiling division. 80 episodes give 2 + 1 = 3 pages, holding items 0-34,
         * 35-69 and 70-79; an empty list gives 0 pages.
         */
        private void buildPages() {
            pages.clear();
            pageCount = (allInfos.size() / pageSize) + (allInfos.size() % pageSize == 0 ? 0 : 1);
            for (int i = 0; i < pageCount; i++) {
                ArrayList<VPlayResult.PlayInfo> page = new ArrayList<>();
                page.addAll(allInfos.subList(i * pageSize, i == pageCount - 1 ? allInfos.size() : (i + 1) * pageSize));
                pages.add(page);
            }
        }


        /**
         * FragmentPagerAdapter calls this only for positions that have no fragment yet, so a page
         * built earlier keeps its list after setInfos.
         */
        @Override
        public Fragment getItem(int position) {
            return EpisodeFragment.newInstance(pages.get(position));
        }

        /**
         * Full pages are titled from the page size, and the last short page ends at the total:
         * with 80 episodes the tabs read 1-35, 36-70 and 71-80.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            ArrayList<VPlayResult.PlayInfo> page = pages.get(position);
            if (page.size() == pageSize) {
                return pageSize * position + 1 + "-" + pageSize * (position + 1);
            } else {
                return pageSize * position + 1 + "-" + allInfos.size();
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
