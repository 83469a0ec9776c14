/*
 * Plays one episode of a movie in full screen. The movie comes from the MovieResult in the
 * launching Intent. The first onStart calls loadMovieData, which runs applyVideoConfig to pick a
 * pre-roll ad, chooses a default quality from the MovieInfo map, gives its URL to the
 * VideoPlayerView and starts a one-second Timer. Swipe gestures, the media controller and the
 * quality, episode, channel and cast panels all call back into this activity. reportPlayStats and
 * switchChannel fetch new sources through RxJava observers. Most methods share the msgInfo,
 * movieInfos, currentQuality and isInAd fields and the message Handler. Leaving goes through
 * saveRecord and finishPlayback, which write a history record and play statistics before finish.
 */
package com.js.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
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
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.MovieResult.MovieInfo;
import com.js.movie.bean.MovieResult.MsgInfo;
import com.js.movie.bean.VPlayResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.media.MediaAudioService;
import com.js.movie.media.MediaController;
import com.js.movie.media.VideoPlayerView;
import com.js.movie.projection.entity.DeviceEntity;
import com.js.movie.projection.entity.DeviceRegistry;
import com.js.movie.projection.service.ClingUpnpService;
import com.js.movie.ui.adapter.ChannelAdapter;
import com.js.movie.ui.fragment.EpisodeFragment;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.NavBarHelper;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.FullShareView;
import com.js.movie.widget.SplitLineView;
import com.js.movie.widget.VideoBaseFrameLayout;
import com.js.movie.widget.pop.ExitPopupWindow;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdApi;
import com.alnelin.AppStartTracker;
import com.alnelin.DlnaManager;
import com.alnelin.DeviceListAdapter;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.alnelin.ExtendedStatsReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.NativeAdManager;
import com.alnelin.ProjectionManager;
import com.alnelin.ServiceFactory2;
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

/**
 * The activity is its own media-controller listener, gesture listener and player buffering, error
 * and prepared listener; setupPlayer registers it for each of these roles.
 */
public class VideoPlayerActivity extends AppCompatActivity implements MediaController.MediaListener,
        VideoBaseFrameLayout.VideoGestureListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    @BindView(R.id.playerFrame)
    VideoBaseFrameLayout baseFrameLayout;
    @BindView(R.id.split_line)
    SplitLineView lineView;
    @BindView(R.id.ads_lyt)
    RelativeLayout mAdsPer;
    @BindView(R.id.ads_timer_lyt)
    View mAdCountdown;
    @BindView(R.id.video_ads_image_view)
    ImageView mAdsPerView;
    @BindView(R.id.video_ads_image_view_02)
    ImageView mAdsPerView02;
    @BindView(R.id.video_ads_time)
    TextView mAdsTime;

    @BindView(R.id.bili_anim)
    ImageView mAnimImageView;
    @BindView(R.id.buffering_indicator)
    View mBufferingIndicator;
    @BindView(R.id.rv_channel_list)
    RecyclerView mChannelList;
    @BindView(R.id.ll_channel_list)
    LinearLayout mChannelListLayout;

    @BindView(R.id.close_ads)
    TextView mCloseAds;

    @BindView(R.id.rv_device_list)
    RecyclerView mDeviceList;
    @BindView(R.id.ll_device_list)
    LinearLayout mDeviceListLayout;

    @BindView(R.id.media_bili_episode_layout)
    RelativeLayout mEpisodeLyt;
    @BindView(R.id.video_error_text)
    TextView mErrorText;
    @BindView(R.id.video_retry_btn)
    TextView mErrorTry;
    @BindView(R.id.media_forword_img)
    ImageView mForWordImg;
    @BindView(R.id.media_forword_duration_text)
    TextView mForWordText;
    @BindView(R.id.media_forword_layout)
    RelativeLayout mForwardLayout;

    @BindView(R.id.fsv_playing_share)
    FullShareView mFullShareView;

    @BindView(R.id.video_guide_view)
    ImageView mGuideView;
    @BindView(R.id.media_controller_hd_check)
    LinearLayout mHdMenu;
    @BindView(R.id.iv_ad_tag)
    ImageView mIvAdTag;
    @BindView(R.id.video_frame_load_view)
    ImageView mLoadView;
    @BindView(R.id.playerView)
    VideoPlayerView mPlayerView;
    @BindView(R.id.pre_load_anim)
    View mPreLoadAnim;
    @BindView(R.id.custom_id_pop_progress)
    ProgressBar mProgressBar;


    @BindView(R.id.rl_loading)
    RelativeLayout mRlStartLoading;
    @BindView(R.id.ll_search_device)
    LinearLayout mSearchDecviceLayout;
    @BindView(R.id.media_forword_second_text)
    TextView mSecondText;

    @BindView(R.id.media_share_stub)
    ViewStub mShareStub;

    @BindView(R.id.media_episode_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.video_start)
    RelativeLayout mVideoPrepareLayout;
    @BindView(R.id.media_episode_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.media_gesture_layout)
    RelativeLayout mVolumeLayout;
    @BindView(R.id.media_volume_seek_bar)
    ProgressBar mVolumeSeekBar;
    @BindView(R.id.media_volume_text)
    TextView mVolumeText;
    @BindView(R.id.rl_ad_native)
    RelativeLayout rl_ad_native;
    @BindView(R.id.rl_ads_timer_lyt)
    RelativeLayout rl_ads_timer_lyt;
    @BindView(R.id.tv_ad_more_btn)
    TextView tv_ad_more_btn;
    @BindView(R.id.tv_jump_ad)
    TextView tv_jump_ad;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.v_start_div)
    View v_start_div;
    @BindView(R.id.video_ads_jump)
    TextView video_ads_jump;
    @BindView(R.id.video_loading_text)
    TextView video_loading_text;
    /**
     * Pause-ad dialog. showPauseAd builds it on first use and reuses it afterwards, so the
     * pause-ad view fields below stay valid once it exists.
     */
    AlertDialog adsDialog;
    /**
     * Quality key into movieInfos, one of "HD", "SHD", "BHD" or "SD". pickDefaultMovieInfo and
     * switchQuality set it, and updateQualityTab calls equals on it, so it must be non-null before
     * buildQualityMenu finds any key.
     */
    private String currentQuality;
    private String title;
    /**
     * URL of the chosen source. Its prefix ("http", the local proxy address) and ".m3u8" suffix
     * decide how loadMovieData and reloadMovieSource hand it to the player.
     */
    private String url;
    /**
     * Extra value from the message info that onError sends with the play-error report.
     */
    private String excess;
    String from;
    /**
     * Statistics switch copied from the message info; isStatsEnabled is true only when it equals
     * "1".
     */
    private String pktop;
    /**
     * Quality key to source map produced by MsgInfo.filterMove; null until loadMovieData runs, and
     * every quality method returns early while it is null.
     */
    private HashMap<String, MovieInfo> movieInfos;
    private NavBarHelper navBarHelper;
    EpisodePagerAdapter episodePagerAdapter;
    MediaController mediaController;
    MsgInfo msgInfo;
    // The episode last asked of the server; the error screen's retry asks for it again.
    private String retryVideoId;
    private String retryEpisode;
    /**
     * Frame animation of the preparing overlay. showPreparingOverlay sets it; onPrepared stops it,
     * and onBackPressed and onDestroy stop it and drop it.
     */
    private AnimationDrawable loadingAnimation;
    private AudioManager audioManager;
    private MovieService videoApi;
    MovieResult movieResult;
    AdApi adApi;
    NativeADDataRef nativeAd;
    NativeADDataRef nativeAd02;
    private String type;
    ImageView pauseAdClose;
    private ChannelAdapter channelAdapter;
    /**
     * Repeating one-second timer; startProgressTimer cancels any earlier instance before creating
     * a new one, so at most one runs at a time.
     */
    private Timer progressTimer;
    ImageView pauseAdImage;
    private ImageView pauseAdTag;
    private RelativeLayout pauseAdLayout;
    int pendingCount;
    List<NativeADDataRef> nativeAdList;
    /**
     * Play record code. Values below 1 and values of 1 or more choose different action codes in
     * reportPlayStats and finishPlayback, and reportPlayStats resets it to 0.
     */
    int playRecordType;
    /**
     * Duration passed to the extended statistics reporter; each report resets it to 0 so the next
     * report starts from zero.
     */
    int statDuration;
    int pendingPlayCount;
    DeviceListAdapter deviceAdapter;
    NativeAdManager bannerAdLoader;
    NativeAdManager nativeAdLoader;
    List<DeviceEntity> devices;
    /**
     * Compared with maxRetry (2) in finishPlayback; once it reaches the limit, the final play
     * report is dropped.
     */
    int retryCount;
    boolean isProjecting;
    boolean skipEpisodeUpdate;
    /**
     * Seconds before MSG_BUFFER_TIMEOUT fires after showStutterHint; read from preferences in
     * initBlockingTimes, default 10.
     */
    int blockingTime;
    private boolean isStarted;
    /**
     * Seconds before MSG_ADS_TIMEOUT fires after onAdSkipRequest; preference default 20.
     */
    private int manualBlockingTime;
    /**
     * True while a pre-roll ad layer is up. onPrepared pauses the video while it is set, onStop
     * and onStart stop and restart the skip-check message, and closeAds and resetAdsAndPlay clear
     * it.
     */
    boolean isInAd;
    /**
     * Minutes; onPrepared reports the stream duration only when it is shorter than this, default
     * 6, which is 360,000 ms.
     */
    private int vipExceptionTime;
    private int maxVolume;
    boolean isPauseAdShown;
    /**
     * Request and message codes are final fields given values in the constructor rather than at
     * their declarations.
     */
    private final int CODE_ONE;
    private final int CODE_TWO;
    private int maxRetry;
    /**
     * Handler message codes 1 to 11. Some calls use the bare numbers 1, 2, 6 and 10, which equal
     * MSG_PROGRESS, MSG_RESUME, MSG_START_SKIP and MSG_CLOSE_ADS, and other calls send 505 and
     * 621, which have no named field.
     */
    private final int MSG_PROGRESS;
    private final int MSG_RESUME;
    private final int MSG_BUFFER_TIMEOUT;
    private final int MSG_SKIP_CHECK;
    private final int MSG_START_SKIP;
    private final int MSG_SEEK_REFRESH;
    private final int MSG_PLAYBACK_CHECK;
    private final int MSG_ADS_TIMEOUT;
    private final int MSG_CLOSE_ADS;
    private final int MSG_ADS_RETRY;
    private final int DELAY_MS;
    /**
     * Position saved in onPause; a later onStart seeks back to it when the player is not playing.
     */
    private int lastPosition;
    /**
     * Stream volume captured in onGestureBegin; volume swipes add to this baseline instead of to
     * the live volume.
     */
    private int startVolume;
    int selectedChannel;
    /**
     * Seconds of the ad that must stay unskippable. closeAds proceeds only when adsDuration + 1 <=
     * adsSkipDelay; with the default 5 that means adsDuration is at most 4.
     */
    int adsSkipDelay;
    int skipOffset;
    /**
     * Seek position in milliseconds computed by adjustSeek and applied on release when positive;
     * -1 means no seek gesture has produced one yet.
     */
    private long seekTarget;
    /**
     * Window brightness captured in onGestureBegin. A negative value, which means the window
     * follows the system setting, is replaced by 0.5 before use.
     */
    private float startBrightness;
    /**
     * isSeekGesture and isVolumeGesture lock each other out: once one kind of swipe starts, the
     * other kind is ignored until onGestureRelease clears the flags. Brightness swipes set the
     * volume flag too.
     */
    private boolean isSeekGesture;
    private boolean isVolumeGesture;
    /**
     * Read from the "first_play" preference; the first prepared or resumed playback shows the
     * guide image once and writes false back.
     */
    boolean isFirstPlay;
    boolean shouldFetchEpisodes;
    /**
     * Set by showPreparingOverlay; while true, showStutterHint does nothing and onStart offers no
     * pause ad.
     */
    boolean isPreparing;
    /**
     * Set by bindCastService so that onDestroy unbinds only a service that was bound.
     */
    private boolean isCastBound;
    /**
     * Deferred intro-skip toast. onPrepared sets it when the skip happens under an ad, and the
     * next OnClick shows the toast and clears it.
     */
    boolean showSkipToast;
    boolean isAdPending;
    boolean isChannelVisible;
    boolean isCastSearchEnabled;
    boolean isAdSkipPending;
    /**
     * Set by ad styles 8 and 9, which makes closeAds a no-op so the ad cannot be closed early.
     */
    private boolean isCloseAdsLocked;
    /**
     * Set by showExitPopup; while true, onBackPressed ignores the back key.
     */
    boolean isExitPopupShown;
    boolean isPauseAdDisabled;
    /**
     * One-based episode number as a string; onNextEpisode parses it with Integer.parseInt, so a
     * non-numeric value would throw there.
     */
    private String currentEpisode;
    /**
     * Episode list; onNextEpisode compares the current episode number against its size to decide
     * whether a next episode exists.
     */
    List<VPlayResult.PlayInfo> playInfos;
    /**
     * Ad length in seconds, set by applyAdStyle and the five-minute throttle in applyVideoConfig;
     * resetAdsAndPlay sets it to -1 so the closeAds gate always passes.
     */
    int adsDuration;
    private boolean isVip;
    /**
     * Handler that holds this activity; onDestroy removes all of its callbacks and messages.
     */
    @SuppressLint({"HandlerLeak"})
    Handler handler;
    /**
     * Player callbacks created once in the constructor and registered on the player view in
     * setupPlayer.
     */
    private VideoPlayerView.Listener controllerListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    boolean isReady;
    ProjectionManager projectionManager;
    /**
     * Connection for the UPnP cast service; bindCastService binds with it and onDestroy unbinds it
     * only when isCastBound is set.
     */
    private ServiceConnection serviceConnection;
    static Logger LOG = new Logger(VideoPlayerActivity.class);

    /**
     * Skips the closing credits. ads_chazhi is whole seconds remaining minus msgInfo end_time.
     * Example: duration 3,000,000 ms and position 2,885,000 ms give 115 - 110 = 5, so with
     * end_time 110 a toast is shown. At position 2,890,000 the result is 0, so the player seeks to
     * the end and message 6 is removed. Both branches need a duration over 3000 ms and an end_time
     * over 2 seconds, and integer division truncates the seconds.
     */
    final void checkAdsEnd() {
        if (mPlayerView != null && msgInfo != null) {
            int position = this.mPlayerView.getCurrentPosition();
            int duration = this.mPlayerView.getDuration();
            int ads_chazhi = (duration - position) / 1000 - this.msgInfo.getEnd_time();
            if (ads_chazhi >= 5 && ads_chazhi <= 6 && duration > 3000 && this.msgInfo.getEnd_time() > 2) {
                ToastUtil.show("即将为您跳过片尾");
            } else if (ads_chazhi <= 0 && ads_chazhi >= -1 && duration > 3000 && this.msgInfo.getEnd_time() > 2) {
                seekTo(duration);
                this.handler.removeMessages(6);
            }
        }
    }

    /**
     * Gives the constants and defaults their values and creates the handler, player listeners,
     * projection manager and service connection, so they exist before onCreate and setupPlayer use
     * them.
     */
    public VideoPlayerActivity() {
        this.CODE_ONE = 111;
        this.CODE_TWO = 963;
        this.maxRetry = 2;
        this.MSG_PROGRESS = 1;
        this.MSG_RESUME = 2;
        this.MSG_BUFFER_TIMEOUT = 3;
        this.MSG_SKIP_CHECK = 5;
        this.MSG_START_SKIP = 6;
        this.MSG_SEEK_REFRESH = 7;
        this.MSG_PLAYBACK_CHECK = 8;
        this.MSG_ADS_TIMEOUT = 9;
        this.MSG_CLOSE_ADS = 10;
        this.MSG_ADS_RETRY = 11;
        this.DELAY_MS = 1000;
        this.lastPosition = 0;
        this.startVolume = -1;
        this.selectedChannel = -1;
        this.adsSkipDelay = 5;
        this.skipOffset = 5;
        this.seekTarget = -1;
        this.startBrightness = 0.5f;
        this.isSeekGesture = false;
        this.isVolumeGesture = false;
        this.isFirstPlay = true;
        this.shouldFetchEpisodes = true;
        this.isPreparing = true;
        this.isCastBound = false;
        this.showSkipToast = false;
        this.isAdPending = false;
        this.isChannelVisible = true;
        this.isCastSearchEnabled = true;
        this.isAdSkipPending = false;
        this.isCloseAdsLocked = false;
        this.isExitPopupShown = false;
        this.isPauseAdDisabled = false;
        this.currentEpisode = "1";
        this.playInfos = new ArrayList();
        this.adsDuration = 10;
        this.isVip = false;
        this.handler = new VideoPlayerHandler(this);
        this.controllerListener = new VideoPlayerViewCallback(this);
        this.infoListener = new PlayerInfoListener(this);
        this.seekCompleteListener = new VideoSeekCompleteListener(this);
        this.completionListener = new VideoCompletionListener(this);
        this.isReady = true;
        this.projectionManager = new ProjectionManager();
        this.serviceConnection = new CastServiceConnection(this);
    }

    /**
     * Does nothing for a null result. Starts the player for a result with request code 12031; the
     * player can answer with codes such as 171 from the skip-ad button.
     */
    public static void launch(Activity activity, MovieResult movieResult) {
        if (movieResult != null) {
            Intent i = new Intent(activity, VideoPlayerActivity.class);
            i.putExtra("video", movieResult);
            activity.startActivityForResult(i, 12031);
        }
    }

    /**
     * NavBarHelper is created before super.onCreate. setContentView and ButterKnife.bind must run
     * before initPlayerFromIntent, because that method uses the bound views. Loading the movie
     * itself is left to the first onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        navBarHelper = new NavBarHelper(this);
        super.onCreate(savedInstanceState);
        this.isPauseAdShown = false;
        this.isInAd = false;
        this.playRecordType = 0;
        this.adApi = ServiceFactory2.createService(AdApi.class);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        this.pendingPlayCount = 0;
        initPlayerFromIntent();
        initBlockingTimes();
    }

    /**
     * Reads three stored strings with defaults 10, 20 and 6; a stored value that is not an integer
     * makes Integer.valueOf throw during onCreate.
     */
    private void initBlockingTimes() {
        this.blockingTime = Integer.valueOf(AppContext.getString("sp_key_blocking_time", "10")).intValue();
        this.manualBlockingTime = Integer.valueOf(AppContext.getString("sp_key_manual_blocking_time", "20")).intValue();
        this.vipExceptionTime = Integer.valueOf(AppContext.getString("sp_key_vip_exception_time", "6")).intValue();
    }

    final void hideBufferingIndicator() {
        // Removing the pending timeout first keeps a recovered stream from later getting the
        // buffer-timeout message.
        this.handler.removeMessages(this.MSG_BUFFER_TIMEOUT);
        if (this.mBufferingIndicator != null) {
            this.mBufferingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pause ad only when it is not disabled, ControlInfo has a video-insert ad and the
     * activity is not finishing. The first call builds the dialog: it inflates the layout, wires
     * the click and close listeners, sizes the close button by style and loads the ad. Later calls
     * reuse the dialog when it is not already showing, clearing the old image before loading a new
     * ad.
     */
    final void showPauseAd() {
        if (!this.isPauseAdDisabled && AppContext.getInstance().getControlInfo() != null && AppContext.getInstance().getControlInfo().getVideoInsert() != null && !isFinishing()) {
            this.isPauseAdShown = true;
            if (this.adsDialog == null) {
                this.adsDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
                View contentview = LayoutInflater.from(this).inflate(R.layout.pop_video_ads_layout, null);
                this.pauseAdImage = (ImageView) contentview.findViewById(R.id.ads_pause_img_view);
                this.pauseAdLayout = (RelativeLayout) contentview.findViewById(R.id.rl_ads_pause_img_view);
                this.pauseAdTag = (ImageView) contentview.findViewById(R.id.iv_ad_tag);
                this.pauseAdImage.setOnClickListener(new AdClickListener(this));
                this.pauseAdClose = (ImageView) contentview.findViewById(R.id.ads_pause_close);
                this.pauseAdClose.setOnClickListener(new DismissDialogClickListener3(this));
                int style;
                if (AppContext.getInstance().getControlInfo().getVideoInsert() != null) {
                    style = AppContext.getInstance().getControlInfo().getVideoInsert().getStyle();
                } else {
                    style = 16;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.pauseAdClose.getLayoutParams();
                // Style 16 makes a second view close the dialog and uses a 36 dp close button;
                // styles 17 and 18 use 34 and 32 dp; any other style keeps the layout's size.
                if (style == 16) {
                    contentview.findViewById(R.id.v_pause_bigh).setOnClickListener(new DismissDialogClickListener4(this));
                    params.height = DeviceUtil.dpToPx(AppContext.getInstance(), 36.0f);
                    params.width = DeviceUtil.dpToPx(AppContext.getInstance(), 36.0f);
                } else if (style == 17) {
                    params.height = DeviceUtil.dpToPx(AppContext.getInstance(), 34.0f);
                    params.width = DeviceUtil.dpToPx(AppContext.getInstance(), 34.0f);
                } else if (style == 18) {
                    params.height = DeviceUtil.dpToPx(AppContext.getInstance(), 32.0f);
                    params.width = DeviceUtil.dpToPx(AppContext.getInstance(), 32.0f);
                }
                this.pauseAdClose.setLayoutParams(params);
                this.adsDialog.setOnDismissListener(new DialogDismissListener(this));
                MobclickAgent.onEvent(getApplicationContext(), "video_pause_ad_pop_num");
                loadPauseAd(AppContext.getInstance().getControlInfo().getVideoInsert());
                // The custom content view is set after show(), so it replaces the layout that the
                // AlertDialog installs when it is first shown; the window attributes are then set
                // to a transparent background and a width of 426 dp.
                this.adsDialog.show();
                Window window = this.adsDialog.getWindow();
                window.setContentView(contentview);
                window = this.adsDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setBackgroundDrawableResource(R.drawable.transparent);
                lp.gravity = 17;
                lp.width = DeviceUtil.dpToPx(getBaseContext(), 426.0f);
                lp.height = -2;
                this.adsDialog.getWindow().setAttributes(lp);
                return;
            } else if (!this.adsDialog.isShowing()) {
                // The image view is looked up again from the dialog's decor view so that
                // loadPauseAd writes into the view that is actually displayed.
                this.pauseAdImage = (ImageView) this.adsDialog.getWindow().getDecorView().findViewById(R.id.ads_pause_img_view);
                this.pauseAdImage.setImageDrawable(null);
                loadPauseAd(AppContext.getInstance().getControlInfo().getVideoInsert());
                MobclickAgent.onEvent(getApplicationContext(), "video_pause_ad_pop_num");
                this.adsDialog.show();
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Needs pauseAdImage, so it does nothing before showPauseAd has built the dialog. Source 2
     * loads up to three native ads through a listener. Source 4 hides the image and tag and loads
     * a 240 by 426 express ad into the pause layout. Any other source loads nothing.
     */
    public void loadPauseAd(AdsInfo insert) {
        if (insert != null && this.pauseAdImage != null) {
            String gdtID = insert.getGdtID();
            if (StringUtil.isEmpty(gdtID)) {
                gdtID = "YOUR_GDT_POS_ID";
            }
            if ( insert.getFrom()==2){
                NativeAD.NativeAdListener adListener3 = new DeviceRetryNativeListener(this);
                NativeAD nativeAD3 = new NativeAD(this, "YOUR_GDT_APP_ID", gdtID, adListener3);
                nativeAD3.loadAD(3);
            }else if ( insert.getFrom()==4){
                // The express-ad manager is created once and reused by later pause ads.
                if (this.bannerAdLoader == null) {
                    this.bannerAdLoader = new NativeAdManager();
                }
                this.pauseAdImage.setVisibility(View.GONE);
                this.pauseAdLayout.setVisibility(View.VISIBLE);
                if (this.pauseAdTag != null) {
                    this.pauseAdTag.setVisibility(View.GONE);
                }
                this.bannerAdLoader.loadExpressAd(gdtID, 240, 426, this.pauseAdLayout, new PauseExpressAdListener(this));
            }
        }
    }

    /**
     * Shows the stall indicator only after preparation has ended and while the preparing overlay
     * is hidden. It re-arms the buffer timeout each time; with blockingTime 10 the message fires
     * 10,000 ms after the last stall.
     */
    final void showStutterHint() {
        if (!this.isPreparing && (this.mVideoPrepareLayout == null || this.mVideoPrepareLayout.getVisibility() != View.VISIBLE)) {
            LOG.debug("发送卡顿请求  显示暂停 ");
            this.handler.removeMessages(this.MSG_BUFFER_TIMEOUT);
            this.handler.sendEmptyMessageDelayed(this.MSG_BUFFER_TIMEOUT, (long) (this.blockingTime * 1000));
            if (this.mBufferingIndicator != null) {
                this.mBufferingIndicator.setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.mLoadView.getDrawable()).start();
            }
        }
    }

    /**
     * The tab layout takes its tabs from the pager adapter's page titles; the adapter stays empty
     * until setEpisodes is called.
     */
    private void setupEpisodePager() {
        this.episodePagerAdapter = new EpisodePagerAdapter(getSupportFragmentManager());
        this.mViewPager.setAdapter(this.episodePagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        this.mTabLayout.requestFocus();
        this.mTabLayout.requestFocusFromTouch();
    }

    /**
     * Wires the controller, gestures and player listeners. It must run after ButterKnife.bind and
     * before any setVideoPath. The right padding of the quality menu and episode panel grows by
     * the navigation-bar size, so their content clears the bar.
     */
    @SuppressLint({"UseSparseArrays"})
    private void setupPlayer() {
        this.mediaController = new MediaController(this);
        this.mediaController.setOnMediaControllerListener(this);
        this.baseFrameLayout.setVideoGestureListener(this);
        int padding = this.mHdMenu.getPaddingLeft();
        this.mHdMenu.setPadding(padding, padding, this.navBarHelper.getNavBarInfo().getNavBarSize() + padding, padding);
        this.mEpisodeLyt.setPadding(0, 0, this.navBarHelper.getNavBarInfo().getNavBarSize(), 0);
        this.mPlayerView.setMediaController(this.mediaController);
        this.mPlayerView.setMediaBufferingIndicator(this.mBufferingIndicator);
        this.mPlayerView.setOnBufferingUpdateListener(this);
        this.mPlayerView.setOnErrorListener(this);
        this.mPlayerView.setOnPreparedListener(this);
        this.mPlayerView.requestFocus();
        this.mPlayerView.setOnInfoListener(this.infoListener);
        this.mPlayerView.setOnSeekCompleteListener(this.seekCompleteListener);
        this.mPlayerView.setOnCompletionListener(this.completionListener);
        this.mPlayerView.setOnControllerEventsListener(this.controllerListener);
        this.mediaController.setVideoGestureListener(this);
        this.mediaController.setMovieInfo(this.movieResult);
    }

    /**
     * The first onStart sets isStarted and loads the movie. Later starts, such as a return from
     * the background, show the stall hint, seek back to lastPosition if the player is idle, offer
     * a pause ad outside preparation and ads, and close the episode and quality panels. With
     * isPauseAdDisabled set, onStart does none of this, not even the first load.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LOG.info("onStart");
        startService(new Intent(this, MediaAudioService.class));
        if (!this.isPauseAdDisabled) {
            if (this.isInAd) {
                this.handler.sendEmptyMessage(this.MSG_SKIP_CHECK);
            }
            if (this.isStarted) {
                showStutterHint();
                if (!(this.mPlayerView == null || this.mPlayerView.isPlaying())) {
                    seekTo(this.lastPosition);
                }
                if (!(this.isPreparing || this.isPauseAdShown)) {
                    if (!this.isInAd) {
                        showPauseAd();
                    }
                }
                hideEpisodePanel(null);
                hideQualityMenu(null);
                return;
            }
            this.isStarted = true;
            loadMovieData();
        }
    }

    /**
     * The position is read before pausing, so the value stored in lastPosition is the point where
     * playback stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.mPlayerView != null) {
            this.lastPosition = this.mPlayerView.getCurrentPosition();
            pausePlayback();
        }
        AppStartTracker.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStartTracker.getInstance().checkRestart(this);
    }

    /**
     * Stops the audio service started in onStart and, during an ad, the skip-check message that
     * onStart restarts.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LOG.info("onStop");
        stopService(new Intent(this, MediaAudioService.class));
        if (this.isInAd) {
            this.handler.removeMessages(this.MSG_SKIP_CHECK);
        }
    }

    /**
     * Never calls super, so back finishes only through saveProgress(false), which saves history
     * and calls finishPlayback. While the controller is showing, back closes the open episode or
     * quality panel instead.
     */
    @Override
    public void onBackPressed() {
        if (!isExitPopupShown) {
            if (mediaController == null || !mediaController.isShowing()) {
                if (loadingAnimation != null) {
                    loadingAnimation.stop();
                    loadingAnimation = null;
                }
                saveProgress(false);
            } else {
                if (mEpisodeLyt != null && mEpisodeLyt.getVisibility() == RelativeLayout.VISIBLE) {
                    hideEpisodePanel(null);
                }
                if (mHdMenu != null && mHdMenu.getVisibility() == View.VISIBLE) {
                    hideQualityMenu(null);
                }
            }
        }
    }

    /**
     * Handles the quality tabs and the ad views. The loop marks the clicked child of the quality
     * menu selected and returns early when it was already selected. For views outside the menu no
     * child matches, so every tab is deselected. With no network the method only shows a toast.
     */
    @OnClick({R.id.media_quality_shd, R.id.media_quality_hd, R.id.media_quality_sd, R.id.media_quality_bhd, R.id.video_ads_image_view, R.id.video_ads_image_view_02, R.id.tv_jump_ad, R.id.close_ads})
    public void OnClick(View v) {
        if (!NetworkUtil.isNetworkConnected(getBaseContext())) {
            ToastUtil.show(getBaseContext(), "无法连接网络，检查网络设置");
        } else {
            int count = this.mHdMenu.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = this.mHdMenu.getChildAt(i);
                if (v == view) {
                    if (view.isSelected()) {
                        return;
                    }
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
            switch (v.getId()) {
                case R.id.tv_jump_ad:
                    MobclickAgent.onEvent(this, "jump_ad_btn");
                    // Result code 171 tells the caller that playback was closed from the skip-ad
                    // button.
                    setResult(171);
                    finish();
                    break;
                case R.id.close_ads:
                    closeAds();
                    // Reposts message 10, MSG_CLOSE_ADS, 200 ms after closeAds, dropping any copy
                    // already pending.
                    this.handler.removeMessages(10);
                    this.handler.sendEmptyMessageDelayed(10, 200);
                    break;
                case R.id.media_quality_sd:
                    switchQuality("SD");
                    break;
                case R.id.media_quality_bhd:
                    switchQuality("BHD");
                    break;
                case R.id.media_quality_hd:
                    switchQuality("HD");
                    break;
                case R.id.media_quality_shd:
                    switchQuality("SHD");
                    break;
                case R.id.video_ads_image_view:
                    // A GDT native ad handles its own click. Otherwise the view's tags carry the
                    // ad's group, image id, link, download URL and source; the click is reported
                    // and the link opened. The skip check stops only when no download URL is set.
                    if (nativeAd != null) {
                        nativeAd.onClicked(v);
                        break;
                    }
                    Object ads_gp = v.getTag(R.id.ads_gp);
                    if (ads_gp != null) {
                        Object ads_imgId = v.getTag(R.id.ads_imgId);
                        Object ads_href = v.getTag(R.id.ads_url);
                        Object ads_download_url = v.getTag(R.id.ads_download_url);
                        Object ads_from = v.getTag(R.id.ads_from);
                        if (!(ads_imgId == null || ads_href == null || this.adApi == null)) {
                            this.adApi.reportAdClick(ads_gp.toString(), Integer.parseInt(ads_imgId.toString()), Integer.parseInt(ads_from.toString()));
                            if (StringUtil.isEmpty(ads_download_url.toString())) {
                                this.handler.removeMessages(this.MSG_SKIP_CHECK);
                            }
                            AppLaunchUtil.openLink(ads_href.toString(), ads_download_url.toString());
                            break;
                        }
                    }
                    break;
                case R.id.video_ads_image_view_02:
                    if (this.nativeAd02 != null) {
                        this.nativeAd02.onClicked(v);
                        break;
                    }
                    break;
            }
            if (this.showSkipToast) {
                this.showSkipToast = false;
                ToastUtil.show("已为您跳过片头");
            }
        }
    }

    /**
     * Closes the pre-roll ad only when it is not locked and adsDuration + 1 <= adsSkipDelay; for
     * example, adsDuration 4 with delay 5 passes. If the player's target state is not 4, the
     * preparing overlay replaces the ad. Otherwise the guide is shown on first play, the overlay
     * is hidden and playback resumes.
     */
    final void closeAds() {
        if (!this.isCloseAdsLocked && this.adsDuration + 1 <= this.adsSkipDelay) {
            this.handler.removeMessages(this.MSG_SKIP_CHECK);
            this.isInAd = false;
            if (this.mAdsPer != null) {
                this.mAdsPer.setVisibility(View.GONE);
            }
            if (this.mPlayerView != null) {
                if (this.mPlayerView.getTargetState() != 4) {
                    showPreparingOverlay();
                } else {
                    if (this.isFirstPlay) {
                        this.isFirstPlay = false;
                        AppContext.putBoolean("first_play", false);
                        Glide.with(getBaseContext()).load(Integer.valueOf(R.drawable.video_guide_img)).into(this.mGuideView);
                        this.mGuideView.setVisibility(View.VISIBLE);
                    }
                    if (this.mVideoPrepareLayout != null) {
                        this.mVideoPrepareLayout.setVisibility(View.GONE);
                    }
                    if (this.mPlayerView != null) {
                        resumePlayback();
                    }
                }
            }
        }
    }

    /**
     * Starts the player and restarts the playback-check message; removing it first keeps only one
     * copy pending.
     */
    final void resumePlayback() {
        if (this.mPlayerView != null) {
            LOG.debug("xyzvideoPlay: ");
            this.mPlayerView.start();
            this.handler.removeMessages(this.MSG_PLAYBACK_CHECK);
            this.handler.sendEmptyMessage(this.MSG_PLAYBACK_CHECK);
        }
    }

    /**
     * Pausing also cancels the playback-check message, so the periodic check stops until
     * resumePlayback.
     */
    final void pausePlayback() {
        if (this.mPlayerView != null) {
            LOG.debug("xyzvideoPause: ");
            this.mPlayerView.pause();
            this.handler.removeMessages(this.MSG_PLAYBACK_CHECK);
        }
    }

    /**
     * Main load path. applyVideoConfig sets up the pre-roll ad first. The message info then fills
     * title, type, quality map and episode, and pickDefaultMovieInfo sets currentQuality before
     * the quality menu and label use it. With an empty URL nothing is played and the timer does
     * not start.
     */
    final void loadMovieData() {
        applyVideoConfig();
        if (this.movieResult != null) {
            this.msgInfo = this.movieResult.getMsg();
            if (this.msgInfo != null) {
                this.isVip = this.msgInfo.isIsvip();
                this.pktop = this.msgInfo.getPktop();
                List<Integer> activefrom = this.msgInfo.getActivefrom();
                if (activefrom != null) {
                    // Shuffles the channel list in place; onChannelMenuRequest later hands this
                    // same list to the channel adapter.
                    Collections.shuffle(activefrom);
                }
                this.title = this.msgInfo.getTitle();
                this.movieInfos = this.msgInfo.filterMove();
                this.type = this.msgInfo.getType();
                MovieInfo movieInfo = pickDefaultMovieInfo();
                if (movieInfo != null) {
                    this.url = movieInfo.getUrl();
                    this.currentEpisode = this.msgInfo.getIndex();
                    this.excess = this.msgInfo.getExcess();
                    String id = this.msgInfo.getId();
                    if (!TextUtils.isEmpty(this.url)) {
                        this.skipEpisodeUpdate = false;
                        // Episode info is fetched only when a video id exists. Without one, the
                        // episode button is hidden.
                        if (this.shouldFetchEpisodes) {
                            if (!TextUtils.isEmpty(id)) {
                                fetchVideoInfo(id, new VPlayResultObserver(this));
                            } else if (this.mPlayerView != null) {
                                this.mPlayerView.setEpisodeVisibility(false);
                            }
                        }
                        refreshEpisodeAdapters();
                        buildQualityMenu();
                        updateQualityText(this.currentQuality);
                        // HTTP sources are played with the quality's request headers, and download
                        // is enabled unless the source is live. Other URLs are played locally with
                        // download disabled, and .m3u8 playlists go through
                        // DownloadNetworkChecker's proxy URL.
                        if (this.url.startsWith("http")) {
                            this.mPlayerView.setVideoTitle(this.title, this.msgInfo.getFrom());
                            this.mPlayerView.setVideoPath(this.url, movieInfo.getHeader());
                            if ("直播".equals(this.msgInfo.getFrom())) {
                                this.mediaController.setEnableDown(false);
                            } else {
                                this.mediaController.setEnableDown(true);
                            }
                        } else {
                            this.mPlayerView.setVideoTitle(this.title, this.msgInfo.getFrom());
                            this.mediaController.setEnableDown(false);
                            if (this.url.endsWith(".m3u8")) {
                                this.mPlayerView.setVideoPath(DownloadNetworkChecker.toProxyUrl(this.url));
                            } else {
                                this.mPlayerView.setVideoPath(this.url);
                            }
                        }
                        startProgressTimer();
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier timer first so two tasks never tick together. URLs under the local proxy
     * address turn on the controller's M3U8 flag. The new task runs at once and then every 1000 ms
     * on the Timer's own thread.
     */
    private void startProgressTimer() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }
        if (this.url.startsWith("http://127.0.0.2:8686")) {
            this.mediaController.setDownM3U8(true);
        } else {
            this.mediaController.setDownM3U8(false);
        }
        this.progressTimer = new Timer();
        this.progressTimer.schedule(new ControlsHideTimerTask(this), 0, 1000);
    }

    /**
     * Reloads the default quality: currentQuality goes back to the first of HD, SHD, BHD, SD that
     * exists. The current position is stored in lastDuration so onPrepared seeks back to it. The
     * HTTP branch enables download and returns without updating the title.
     */
    final void reloadMovieSource() {
        if (this.msgInfo != null && this.mPlayerView != null) {
            MovieInfo movieInfo = pickDefaultMovieInfo();
            if (movieInfo != null) {
                this.url = movieInfo.getUrl();
                this.msgInfo.setLastDuration(this.mPlayerView.getCurrentPosition());
                if (this.url.startsWith("http")) {
                    this.mPlayerView.setVideoPath(this.url, movieInfo.getHeader());
                    this.mediaController.setEnableDown(true);
                    return;
                }
                this.mPlayerView.setVideoTitle(this.title, this.msgInfo.getFrom());
                this.mediaController.setEnableDown(false);
                if (this.url.endsWith(".m3u8")) {
                    this.mPlayerView.setVideoPath(DownloadNetworkChecker.toProxyUrl(this.url));
                    return;
                }
                this.mPlayerView.setVideoPath(this.url);
            }
        }
    }

    /**
     * The guide image hides itself when tapped.
     */
    @OnClick({R.id.video_guide_view, R.id.video_retry_btn})
    void onVideoClick(View view) {
        switch (view.getId()) {
            case R.id.video_guide_view:
                hideGuide();
                return;
            // The retry button asks again for the episode last requested.
            case R.id.video_retry_btn:
                if (this.msgInfo != null && this.retryVideoId != null) {
                    reportPlayStats(this.retryVideoId, this.retryEpisode);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Fades the guide out over 300 ms; GuideViewHideListener receives the end of the animation.
     */
    private void hideGuide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mGuideView, "alpha", new float[]{1, 0});
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new GuideViewHideListener(this));
        animator.start();
    }

    public String getCurrentEpisode() {
        return this.currentEpisode;
    }

    /**
     * Rebuilds the tab states before sliding the menu in from its own width to 0 over 300 ms.
     */
    private void showQualityMenu() {
        buildQualityMenu();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mHdMenu, "translationX", new float[]{(float) this.mHdMenu.getMeasuredWidth(), 0});
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerHdMenuShowListener(this));
        animator.start();
    }

    /**
     * Works only while the menu is visible: it unlocks the controller and slides the menu out by
     * its width. The quality label passes to the hide listener, and null means no label.
     */
    private void hideQualityMenu(String qualityTitle) {
        if (this.mHdMenu.getVisibility() == View.VISIBLE) {
            if (this.mediaController != null) {
                this.mediaController.setLocked(false);
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.mHdMenu, "translationX", new float[]{(float) this.mHdMenu.getMeasuredWidth()});
            animator.setDuration(300);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new VideoPlayerHdMenuHideListener(this, qualityTitle));
            animator.start();
        }
    }

    /**
     * Slides the episode panel in from the right edge over 300 ms.
     */
    private void showEpisodePanel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mEpisodeLyt, "translationX", new float[]{(float) this.mEpisodeLyt.getMeasuredWidth(), 0});
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerEpisodeShowListener(this));
        animator.start();
    }

    /**
     * Works only while the panel is visible: it unlocks the controller, shows the episode button
     * again and slides the panel out over 500 ms, passing hideListener to the end listener.
     */
    public void hideEpisodePanel(AnimatorListenerAdapter hideListener) {
        if (this.mEpisodeLyt.getVisibility() == View.VISIBLE) {
            if (this.mediaController != null) {
                this.mediaController.setLocked(false);
            }
            this.mPlayerView.setEpisodeVisibility(true);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.mEpisodeLyt, "translationX", new float[]{(float) this.mEpisodeLyt.getMeasuredWidth()});
            animator.setDuration(500);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new VideoPlayerEpisodeHideListener(this, hideListener));
            animator.start();
        }
    }

    /**
     * Slides the channel list in from the right edge over 300 ms.
     */
    private void showChannelList() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mChannelListLayout, "translationX", new float[]{(float) this.mChannelListLayout.getMeasuredWidth(), 0});
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new VideoPlayerChannelShowListener(this));
        animator.start();
    }

    /**
     * Works only while the list is visible, with the same unlock and 500 ms slide as
     * hideEpisodePanel.
     */
    public void hideChannelList(AnimatorListenerAdapter hideListener) {
        if (this.mChannelListLayout.getVisibility() == View.VISIBLE) {
            if (this.mediaController != null) {
                this.mediaController.setLocked(false);
            }
            this.mPlayerView.setEpisodeVisibility(true);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.mChannelListLayout, "translationX", new float[]{(float) this.mChannelListLayout.getMeasuredWidth()});
            animator.setDuration(500);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new ChannelListHideListener(this, hideListener));
            animator.start();
        }
    }

    /**
     * Ignores qualities the movie lacks. Otherwise it stores the position as lastDuration and
     * plays the quality's URI with its headers. Example: switching at 125,000 ms stores 125,000;
     * onPrepared seeks there and clears it.
     */
    public void switchQuality(String quality) {
        if (this.movieInfos != null && this.movieInfos.containsKey(quality)) {
            ((AnimationDrawable) this.mLoadView.getDrawable()).start();
            int position = this.mPlayerView.getCurrentPosition();
            this.msgInfo.setLastDuration(position);
            MovieInfo info = (MovieInfo) this.movieInfos.get(quality);
            String url = info.getUrl();
            this.mPlayerView.setVideoURI(Uri.parse(url), info.getHeader());
            this.currentQuality = quality;
            updateQualityText(quality);
        }
    }

    /**
     * Maps a quality key to its display label; an unknown key is shown unchanged, and an empty or
     * null key changes nothing.
     */
    public void updateQualityText(String qualityTitle) {
        if (!TextUtils.isEmpty(qualityTitle)) {
            switch (qualityTitle) {
                case "BHD":
                    qualityTitle = "蓝光";
                    break;
                case "HD":
                    qualityTitle = "高清";
                    break;
                case "SD":
                    qualityTitle = "流畅";
                    break;
                case "SHD":
                    qualityTitle = "超清";
                    break;
            }
            if (this.mediaController != null) {
                this.mediaController.setQualityText(qualityTitle);
            }
        }
    }

    /**
     * Reports the outgoing play, then loads the requested episode. Action code 2 is used when
     * playRecordType is below 1 and code 1 otherwise, and both counters reset. Online, the method
     * shows the preparing overlay and pauses. A finished download, state 3, becomes a local
     * MovieResult played through loadMovieData. Any other episode is remembered for retry and
     * requested from the play-source API.
     */
    public void reportPlayStats(String videoId, String episode) {
        String from;

        if (this.msgInfo == null || this.msgInfo.getPlayfroms() == null || this.msgInfo.getCurrentfrom() >= this.msgInfo.getPlayfroms().size()) {
            // Source name for the report, or an error marker when the index is out of range:
            // currentfrom 3 with 2 sources gives "error  3    2".
            from = (this.msgInfo == null || this.msgInfo.getPlayfroms() == null) ? "error" : "error  " + this.msgInfo.getCurrentfrom() + "    " + this.msgInfo.getPlayfroms().size();
        } else {
            from = (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom());
        }
        if (this.playRecordType < 1) {
            AppStartTracker.getInstance().onPlayDetail(this.playRecordType, 2, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), from, String.valueOf(this.msgInfo.getVideo_type()));
            if (isStatsEnabled()) {
                ExtendedStatsReporter.getInstance().reportPlayDetail(this.playRecordType, 2, this.msgInfo.getId(), this.msgInfo.getQkid(),
                        this.msgInfo.getTitle(), this.msgInfo.getIndex(), from, String.valueOf(this.msgInfo.getVideo_type()), this.statDuration);
            }
            this.statDuration = 0;
        } else {
            AppStartTracker.getInstance().onPlayDetail(this.playRecordType, 1, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), from, String.valueOf(this.msgInfo.getVideo_type()));
            if (isStatsEnabled()) {
                ExtendedStatsReporter.getInstance().reportPlayDetail(this.playRecordType, 1, this.msgInfo.getId(), this.msgInfo.getQkid(),
                        this.msgInfo.getTitle(), this.msgInfo.getIndex(), from, String.valueOf(this.msgInfo.getVideo_type()), this.statDuration);
            }
            this.statDuration = 0;
        }
        this.playRecordType = 0;

        if (NetworkUtil.isNetworkConnected(getBaseContext())) {
            this.mediaController.hide();
            showPreparingOverlay();
            if (this.mPlayerView != null && this.mPlayerView.isPlaying()) {
                pausePlayback();
            }
            // The helper finds a download record by video id and episode; only a record in
            // download state 3 is played from its local file path.
            DownloadVideoInfo videoInfo = DownLoadHelp.HELP.unique(videoId, episode);
            if (videoInfo == null || videoInfo.getDownloadState() != 3) {
                this.retryVideoId = videoId;
                this.retryEpisode = episode;
                this.videoApi = (MovieService) ServiceFactory2.createService(MovieService.class);
                this.videoApi.getPlaySource(videoId, episode).subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new MovieResultObserver2(this));
                return;
            }
            MovieResult videoInfo2 = new MovieResult();
            MsgInfo msgInfo = new MsgInfo();
            msgInfo.setTitle(videoInfo.getTitle());
            msgInfo.setPic(videoInfo.getPicUrl());
            msgInfo.setIndex(videoInfo.getEpisode());
            msgInfo.setId(videoInfo.getVideoId());
            msgInfo.setFrom("本地");
            MovieInfo localMovie = new MovieInfo();
            localMovie.setUrl(videoInfo.getFilePath());
            msgInfo.setHD(localMovie);
            videoInfo2.setMsg(msgInfo);
            this.movieResult = videoInfo2;
            loadMovieData();
            return;
        }
        ToastUtil.show(getBaseContext(), "无法连接网络，检查网络设置");
    }

    /**
     * Sends the entry report, action 4, only for a valid source index, a source that is not local,
     * live or empty, and pktop "1".
     */
    final void reportEnterStats() {
        if (this.movieResult != null) {
            MsgInfo msg = this.movieResult.getMsg();
            if (msg != null && msg.getPlayfroms() != null && msg.getCurrentfrom() < msg.getPlayfroms().size() && msg.getFrom() != null && !"本地".equals(msg.getFrom()) && !"直播".equals(msg.getFrom()) && !"".equals(msg.getFrom()) && isStatsEnabled()) {
                ExtendedStatsReporter.getInstance().reportPlayDetail(4, msg.getId(), msg.getQkid(), msg.getTitle(), msg.getIndex(), (String) msg.getPlayfroms().get(msg.getCurrentfrom()), String.valueOf(msg.getCurrentfrom()), 0);
            }
        }
    }

    /**
     * Shows the buffering indicator with a switching message, pauses and asks the API for the
     * channel's source; PlaySourceObserver receives the channel index.
     */
    public void switchChannel(String videoId, String episode, int channelIndex) {
        LOG.debug("switchChanel: id=" + videoId + "   index=" + episode + "   channel" + channelIndex);
        if (NetworkUtil.isNetworkConnected(getBaseContext())) {
            this.mediaController.hide();
            if (this.mBufferingIndicator != null) {
                video_loading_text.setText("切换通道中");
                this.mBufferingIndicator.setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.mLoadView.getDrawable()).start();
            }
            if (this.mPlayerView != null && this.mPlayerView.isPlaying()) {
                pausePlayback();
            }
            this.videoApi = (MovieService) ServiceFactory2.createService(MovieService.class);
            this.videoApi.getChannelSource(videoId, episode, channelIndex).subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new PlaySourceObserver(this, channelIndex));
            return;
        }
        ToastUtil.show(getBaseContext(), "无法连接网络，检查网络设置");
    }

    /**
     * The request runs on the IO scheduler and the callback on the main scheduler, so the observer
     * can touch views.
     */
    private void fetchVideoInfo(String qkVideoId, Observer<VPlayResult> callback) {
        this.videoApi = (MovieService) ServiceFactory2.createService(MovieService.class);
        this.videoApi.getVideoInfo(qkVideoId).subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(callback);
    }

    /**
     * Only direct RecyclerView children of the pager whose adapter is an EpisodeAdapter are
     * refreshed; other pages are left as they are.
     */
    private void refreshEpisodeAdapters() {
        int i = 0;
        int size = this.mViewPager.getChildCount();
        while (i < size) {
            View view = this.mViewPager.getChildAt(i);
            if (view instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
                if (adapter instanceof EpisodeFragment.EpisodeAdapter) {
                    ((EpisodeFragment.EpisodeAdapter) adapter).refresh();
                }
            }
            i++;
        }
    }

    /**
     * Picks the first quality that exists in the order HD, SHD, BHD, SD and sets currentQuality as
     * a side effect. Example: keys {SD, BHD} give BHD. When no key exists it returns null and
     * leaves currentQuality unchanged.
     */
    private MovieInfo pickDefaultMovieInfo() {
        MovieInfo movie = null;
        if (this.movieInfos != null) {
            if (this.movieInfos.containsKey("HD")) {
                this.currentQuality = "HD";
                movie = (MovieInfo) this.movieInfos.get("HD");
            } else if (this.movieInfos.containsKey("SHD")) {
                this.currentQuality = "SHD";
                movie = (MovieInfo) this.movieInfos.get("SHD");
            } else if (this.movieInfos.containsKey("BHD")) {
                this.currentQuality = "BHD";
                movie = (MovieInfo) this.movieInfos.get("BHD");
            } else if (this.movieInfos.containsKey("SD")) {
                this.currentQuality = "SD";
                movie = (MovieInfo) this.movieInfos.get("SD");
            }
        }
        return movie;
    }

    /**
     * Maps each available key to its tab in the quality menu: BHD to 0, SHD to 1, HD to 2 and SD
     * to 3. Unknown keys are skipped, and tabs for missing qualities keep the state they had
     * before.
     */
    private void buildQualityMenu() {
        if (this.movieInfos != null) {
            for (String key : this.movieInfos.keySet()) {
                int index;
                int i = -1;
                switch (key) {
                    case "BHD":
                        index = 0;
                        break;
                    case "HD":
                        index = 2;
                        break;
                    case "SD":
                        index = 3;
                        break;
                    case "SHD":
                        index = 1;
                        break;
                    default:
                        index = i;
                        break;
                }
                switch (index) {
                    case 0:
                        updateQualityTab(key, 0);
                        break;
                    case 1:
                        updateQualityTab(key, 1);
                        break;
                    case 2:
                        updateQualityTab(key, 2);
                        break;
                    case 3:
                        updateQualityTab(key, 3);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Enables the tab and selects it only when it matches currentQuality, which must already be
     * set.
     */
    private void updateQualityTab(String qualityKey, int index) {
        this.mHdMenu.getChildAt(index).setEnabled(true);
        this.mHdMenu.getChildAt(index).setSelected(this.currentQuality.equals(qualityKey));
    }

    /**
     * Swipes change volume, brightness or position only while the controller is hidden.
     */
    @Override
    public void onVolumeSwipe(float percent) {
        if (this.mPlayerView != null && !this.mPlayerView.isControllerShowing()) {
            adjustVolume(percent);
        }
    }

    @Override
    public void onBrightnessSwipe(float percent) {
        if (this.mPlayerView != null && !this.mPlayerView.isControllerShowing()) {
            adjustBrightness(percent);
        }
    }

    @Override
    public void onSeekSwipe(float percent) {
        LOG.debug("seek" + percent);
        if (this.mPlayerView != null && !this.mPlayerView.isControllerShowing()) {
            // Scales the swipe by 0.2 before adjustSeek adds it to the per-mille progress; a swipe
            // value of 50 moves 10 per-mille.
            adjustSeek(0.2f * percent);
        }
    }

    /**
     * Takes the volume and brightness baselines that later swipes are relative to, then hides the
     * controller.
     */
    @Override
    public void onGestureBegin() {
        this.startVolume = this.audioManager.getStreamVolume(3);
        this.startBrightness = getWindow().getAttributes().screenBrightness;
        if (this.mPlayerView != null) {
            this.mPlayerView.hideController();
        }
    }

    @Override
    public void onGestureEnd() {
        // Toggles the controller at gesture end unless the preparing overlay is showing.
        if (this.mPlayerView != null && this.mVideoPrepareLayout.getVisibility() != RelativeLayout.VISIBLE) {
            this.mPlayerView.toggleController();
        }
    }

    @Override
    public void onGestureRelease() {
        // Clears the gesture locks. A finished seek sends message 2, MSG_RESUME, and seeks to a
        // positive target. Message 1, MSG_PROGRESS, is always sent one second later.
        if (this.isVolumeGesture) {
            this.isVolumeGesture = false;
        }
        if (this.isSeekGesture) {
            this.isSeekGesture = false;
            this.handler.sendEmptyMessage(2);
            if (this.mPlayerView != null && this.seekTarget > 0) {
                seekTo((int) this.seekTarget);
            }
        }
        this.handler.sendEmptyMessageDelayed(1, (long) 1000);
    }

    @Override
    public void onGestureTap() {
        this.handler.sendEmptyMessage(505);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
    }

    @Override
    public void onPlaybackTap() {
        onNoopAction();
    }

    @Override
    public void onSwipeIdle() {
    }

    @Override
    public void onExitRequested() {
        // Exiting from the controller saves history and finishes through saveProgress(false).
        saveProgress(false);
    }

    @Override
    public void onQualityMenuRequest() {
        showQualityMenu();
    }

    @Override
    public void onEpisodeMenuRequest() {
        if (NetworkUtil.isNetworkConnected(getBaseContext())) {
            showEpisodePanel();
        } else {
            ToastUtil.show(getBaseContext(), "网络未连接，请检查网络");
        }
    }

    /**
     * Shows the controller, closes all four side panels and leaves full screen.
     */
    @Override
    public void onHideAllPanels() {
        if (this.mediaController != null) {
            this.mediaController.show();
        }
        hideQualityMenu(null);
        hideEpisodePanel(null);
        hideCastPanel(null);
        hideChannelList(null);
        setFullScreen(false);
    }

    @Override
    public void onLockRequest() {
        setFullScreen(true);
    }

    /**
     * Enters full screen and shows the controls 1.5 s later. Outside the preparing overlay, the
     * one-based episode is advanced when it is below the episode count. Example: episode "3" with
     * 10 entries saves a resume record without finishing, then loads "4"; episode "10" only shows
     * a toast.
     */
    @Override
    public void onNextEpisode() {
        setFullScreen(true);
        this.handler.postDelayed(new ShowControlsRunnable(this), 1500);
        if (this.mVideoPrepareLayout.getVisibility() != RelativeLayout.VISIBLE) {
            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                if (TextUtils.isEmpty(this.currentEpisode)) {
                    showLoadError("剧集播放结束", false);
                    return;
                }
                int episodeIndex = Integer.parseInt(this.currentEpisode);
                if (episodeIndex < this.playInfos.size()) {
                    saveRecord(true, true);
                    String videoId = this.msgInfo.getId();
                    episodeIndex++;
                    reportPlayStats(videoId, String.valueOf(episodeIndex));
                    return;
                }
                ToastUtil.show(getBaseContext(), "没有更多剧集");
                return;
            }
            ToastUtil.show(getBaseContext(), "网络未连接，请检查网络");
        }
    }

    /**
     * While projecting, refreshes the known devices and shows the cast panel. Otherwise sends
     * message 621, builds the device list and binds the cast service.
     */
    @Override
    public void onCastRequest() {
        if (this.isProjecting) {
            refreshCastDevices();
            showCastPanel();
            return;
        }
        this.handler.sendEmptyMessage(621);
        setupCastList();
    }

    /**
     * Needs the prepare overlay hidden, a network and message info. The channel adapter is created
     * once with the current channel selected; later calls only replace its channel list.
     */
    @Override
    public void onChannelMenuRequest() {
        if (this.mVideoPrepareLayout.getVisibility() != RelativeLayout.VISIBLE) {
            if (NetworkUtil.isNetworkConnected(getBaseContext())) {
                if (this.msgInfo != null) {
                    if (this.mediaController != null) {
                        this.isChannelVisible = false;
                        this.mediaController.setChannelVisibility(View.GONE, this.isChannelVisible);
                    }
                    if (this.channelAdapter == null) {
                        this.channelAdapter = new ChannelAdapter(this.msgInfo.getActivefrom(), this, new ChannelSelectListener(this));
                        this.mChannelList.setLayoutManager(new LinearLayoutManager(this));
                        this.mChannelList.setAdapter(this.channelAdapter);
                        this.channelAdapter.setSelectedChannel(this.msgInfo.getCurrentfrom());
                    } else {
                        this.channelAdapter.setChannels(this.msgInfo.getActivefrom());
                    }
                    showChannelList();
                    return;
                }
                return;
            }
            ToastUtil.show(getBaseContext(), "网络未连接，请检查网络");
        }
    }

    /**
     * Marks an ad skip as pending and reposts the ads timeout manualBlockingTime seconds later,
     * for example 20,000 ms with the default.
     */
    @Override
    public void onAdSkipRequest() {
        this.isAdSkipPending = true;
        this.handler.removeMessages(MSG_ADS_TIMEOUT);
        this.handler.sendEmptyMessageDelayed(MSG_ADS_TIMEOUT, (long) (this.manualBlockingTime * 1000));
    }

    private void onNoopAction() {
    }

    /**
     * Sets isPreparing and swaps the ad and error views for the loading views. The loading image's
     * background must be an AnimationDrawable, or the cast throws.
     */
    final void showPreparingOverlay() {
        this.isPreparing = true;
        this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
        this.mRlStartLoading.setVisibility(View.VISIBLE);
        this.mAdsPer.setVisibility(View.GONE);
        this.mErrorTry.setVisibility(View.GONE);
        this.mErrorText.setVisibility(View.GONE);
        this.mPreLoadAnim.setVisibility(View.VISIBLE);
        this.loadingAnimation = (AnimationDrawable) this.mAnimImageView.getBackground();
        this.loadingAnimation.start();
    }

    /**
     * Reads the MovieResult from the "video" extra. from and pktop are copied before
     * reportEnterStats, whose isStatsEnabled check needs pktop. The audio service must be set
     * before any gesture. The pager is set up before the player.
     */
    public void initPlayerFromIntent() {
        setFullScreen(true);
        Intent intent = getIntent();
        if (intent != null) {
            this.movieResult = (MovieResult) intent.getSerializableExtra("video");
        }
        if (!(this.movieResult == null || this.movieResult.getMsg() == null)) {
            this.from = this.movieResult.getMsg().getFrom();
            this.pktop = this.movieResult.getMsg().getPktop();
        }
        reportEnterStats();
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.maxVolume = this.audioManager.getStreamMaxVolume(3);
        this.isFirstPlay = AppContext.getBoolean("first_play", true);

        this.mFullShareView.setVideoShareCallBack(new ShareSuccessListener(this));
        setupEpisodePager();
        setupPlayer();
        showIntroSkipTip();
    }

    private void showIntroSkipTip() {
        // Shows the message info's cypher value in the tips view when it is not 0.
        if (!(movieResult == null || movieResult.getMsg() == null || movieResult.getMsg().getCypher() == 0)) {
            this.tv_tips.setText("" + movieResult.getMsg().getCypher());
        }
    }

    /**
     * Adds or clears window flag 1024 on the activity window.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(1024);
        } else {
            getWindow().clearFlags(1024);
        }
    }

    /**
     * Chooses the pre-roll ad. Nothing happens without a video-pro ad in ControlInfo. The
     * share-privilege preference or a missing network skips the ad and shows the preparing
     * overlay. Sources 0 or 1 with a positive pid request the app's own ad. Source 3 shows the ad
     * layer, source 4 a native express banner, and any other source a GDT native ad.
     */
    private void applyVideoConfig() {
        View decorView;
        if (Build.VERSION.SDK_INT >= 19) {
            decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(4102);
            }
        }
        ControlInfo info = AppContext.getInstance().getControlInfo();
        if (info != null && info.getVideoPro() != null) {
            applyAdStyle(info.getVideoPro());
            this.mAdsTime.setText(adsDuration+"");
            // The close hint shows adsDuration minus adsSkipDelay seconds: 10 - 5 = 5 for the
            // default style.
            this.mCloseAds.setText("可在" + (this.adsDuration - this.adsSkipDelay) + "秒后跳过");
            if (AppContext.getBoolean("sp_key_jump_no_video_ad", false)) {
                this.mAdsPer.setVisibility(View.GONE);
                showPreparingOverlay();
                ToastUtil.show("分享特权：免除本次片头广告");
            } else if (info != null && info.getVideoPro() != null && NetworkUtil.isNetworkConnected(getApplicationContext())) {
                AdsInfo proAd = info.getVideoPro();
                if ((proAd.getFrom() != 0 && proAd.getFrom() != 1) || proAd.getPid() <= 0) {
                    if (proAd.getFrom() == 3) {
                        showAdLayer(proAd.getBaiduID());
                    } else if (proAd.getFrom() == 4) {
                        loadNativeAdBanner(proAd);
                    } else {
                        loadGdtNativeAd(proAd.getGdtID());
                    }
                } else {
                    // Throttles the server ad. If more than 300,000 ms (five minutes) have passed
                    // since the stored time, now is stored. Otherwise the ad lasts only 5 seconds;
                    // a repeat after two minutes, 120,000 ms, gets the short ad.
                    long nowDate = System.currentTimeMillis();
                    if (nowDate - AppContext.getLong("sp_key_last_show_pro_ad_time", 0L) > 300000) {
                        AppContext.putLong("sp_key_last_show_pro_ad_time", nowDate);
                    } else {
                        this.adsDuration = 5;
                    }
                    this.mAdsPer.setVisibility(View.VISIBLE);
                    this.mRlStartLoading.setVisibility(View.GONE);
                    this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
                    this.adApi = (AdApi) ServiceFactory2.createService(AdApi.class);
                    this.adApi.requestAd(String.valueOf(proAd.getPid()), proAd.getFrom()).subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new AdResultObserver(this, proAd));
                }
            } else {
                this.mAdsPer.setVisibility(View.GONE);
                showPreparingOverlay();
            }
        }
    }

    /**
     * Sets isInAd and shows the ad layer, then loads an express ad the size of the screen in dp
     * into the native-ad layout. With a navigation bar the height gets 30 dp more: 1080 by 1920 px
     * at density 3 gives 360 dp wide and 670 dp high.
     */
    private void loadNativeAdBanner(AdsInfo proAd) {
        if (proAd != null) {
            String gdtID = proAd.getGdtID();
            this.isInAd = true;
            this.mAdsPer.setVisibility(View.VISIBLE);
            this.mRlStartLoading.setVisibility(View.GONE);
            this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(gdtID)) {
                gdtID = "YOUR_GDT_POS_ID";
            }
            int height = 0;
            if (hasNavigationBar()) {
                height = 30;
            }
            int width = DeviceUtil.pxToDp(AppContext.getInstance(), DeviceUtil.getScreenWidthPx(AppContext.getInstance()));
            int height2 = DeviceUtil.pxToDp(AppContext.getInstance(), DeviceUtil.getScreenHeightPx(AppContext.getInstance())) + height;
            if (this.nativeAdLoader == null) {
                this.nativeAdLoader = new NativeAdManager();
            }
            this.nativeAdLoader.loadExpressAd(gdtID, height2, width, this.rl_ad_native, new PreRollExpressAdListener(this));
        }
    }

    /**
     * On API 17 and above, a navigation bar exists when the real screen height differs from the
     * app's display height, for example 1920 against 1794. Below that it returns true only when
     * the device has neither a permanent menu key nor key code 4.
     */
    public boolean hasNavigationBar() {
        if (Build.VERSION.SDK_INT >= 17) {
            Display d = getWindowManager().getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y;
        }
        boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(4);
        if (menu || back) {
            return false;
        }
        return true;
    }

    /**
     * Sets isInAd, shows the ad layer and asks GDT for two native ads; NativeAdLoadListener
     * handles the result.
     */
    private void loadGdtNativeAd(String gdtID) {
        this.isInAd = true;
        this.mAdsPer.setVisibility(View.VISIBLE);
        this.mRlStartLoading.setVisibility(View.GONE);
        this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(gdtID)) {
            gdtID = "YOUR_GDT_POS_ID";
        }
        NativeAD nativeAD = new NativeAD(this, "YOUR_GDT_APP_ID", gdtID, new NativeAdLoadListener(this));
        nativeAD.loadAD(2);
    }

    /**
     * Sets ad length and skip delay by style. 8 and 9 give 5 or 10 seconds and lock the close
     * button. 10 to 13 give 5 or 10 seconds and keep the previous skip delay. 14 and 15 give 15
     * seconds with a 5-second delay, and 23 and 24 give 15 with 10. Styles 11, 13, 15 and 24 also
     * make the timer area clickable. Other styles use 10 and 5.
     */
    private void applyAdStyle(AdsInfo adInfo) {
        switch (adInfo.getStyle()) {
            case 8:
                this.adsDuration = 5;
                this.isCloseAdsLocked = true;
                this.mCloseAds.setVisibility(View.GONE);
                this.v_start_div.setVisibility(View.GONE);
                return;
            case 9:
                this.adsDuration = 10;
                this.isCloseAdsLocked = true;
                this.mCloseAds.setVisibility(View.GONE);
                this.v_start_div.setVisibility(View.GONE);
                return;
            case 10:
                this.adsDuration = 5;
                return;
            case 11:
                this.adsDuration = 5;
                this.rl_ads_timer_lyt.setOnClickListener(new PlayerClickListenerA(this));
                return;
            case 12:
                this.adsDuration = 10;
                return;
            case 13:
                this.adsDuration = 10;
                this.rl_ads_timer_lyt.setOnClickListener(new PlayerClickListenerB(this));
                return;
            case 14:
                this.adsDuration = 15;
                this.adsSkipDelay = 5;
                return;
            case 15:
                this.adsDuration = 15;
                this.adsSkipDelay = 5;
                this.rl_ads_timer_lyt.setOnClickListener(new PlayerClickListenerC(this));
                return;
            case 23:
                this.adsDuration = 15;
                this.adsSkipDelay = 10;
                return;
            case 24:
                this.adsDuration = 15;
                this.adsSkipDelay = 10;
                this.rl_ads_timer_lyt.setOnClickListener(new PlayerClickListenerD(this));
                return;
            default:
                this.adsDuration = 10;
                this.adsSkipDelay = 5;
                return;
        }
    }

    /**
     * Sets isInAd and shows the ad layer in place of the loading views.
     */
    private void showAdLayer(String adId) {
        this.isInAd = true;
        this.mAdsPer.setVisibility(View.VISIBLE);
        this.mRlStartLoading.setVisibility(View.GONE);
        this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(adId)) {
        }
    }

    /**
     * adsDuration -1 makes the closeAds gate pass. The method ends the ad and then either shows
     * the preparing overlay, when target state is not 4, or resumes playback.
     */
    final void resetAdsAndPlay() {
        this.adsDuration = -1;
        this.handler.removeMessages(this.MSG_SKIP_CHECK);
        this.isInAd = false;
        if (this.mPlayerView != null) {
            if (this.mPlayerView.getTargetState() != 4) {
                showPreparingOverlay();
            } else {
                resumePlayback();
            }
        }
    }

    /**
     * Shows the error state over the prepare layout. The retry button appears only when showRetry
     * is true, and an empty text leaves the message view as it was.
     */
    private void showLoadError(String errorText, boolean showRetry) {
        if (this.mVideoPrepareLayout != null) {
            this.mVideoPrepareLayout.setVisibility(View.VISIBLE);
            this.mRlStartLoading.setVisibility(View.VISIBLE);
            int i = showRetry ? View.VISIBLE : View.GONE;
            this.mErrorTry.setVisibility(i);
            this.mPreLoadAnim.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorText)) {
                this.mErrorText.setVisibility(View.VISIBLE);
                this.mErrorText.setText(errorText);
            }
        }
    }

    /**
     * Volume follows the swipe fraction of the maximum plus the baseline, clamped to 0..max.
     * Example: max 15, baseline 6, swipe 0.3 gives 4 + 6 = 10, shown as 66%. Removing message 1
     * keeps the overlay from hiding mid-swipe.
     */
    private void adjustVolume(float percent) {
        if (!this.isSeekGesture) {
            this.isVolumeGesture = true;
            this.handler.removeMessages(1);
            int i = ((int) (((float) this.maxVolume) * percent)) + this.startVolume;
            if (i > this.maxVolume) {
                i = this.maxVolume;
            } else if (i < 0) {
                i = 0;
            }
            this.audioManager.setStreamVolume(3, i, 0);
            this.mVolumeSeekBar.setProgress((i * 100) / this.maxVolume);
            this.mVolumeText.setText("音量(" + this.mVolumeSeekBar.getProgress() + "%)");
            fadeInView(this.mVolumeLayout);
        }
    }

    /**
     * Brightness is baseline plus swipe, clamped to 0.01..1.0. Example: 0.4 + 0.3 = 0.7, shown as
     * 70%. It sets the volume flag, so seek swipes stay locked out until release.
     */
    private void adjustBrightness(float percent) {
        if (!this.isSeekGesture) {
            this.isVolumeGesture = true;
            this.handler.removeMessages(1);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (this.startBrightness < 0.0f) {
                this.startBrightness = 0.5f;
            }
            lp.screenBrightness = this.startBrightness + percent;
            if (lp.screenBrightness > 1.0f) {
                lp.screenBrightness = 1.0f;
            } else if (lp.screenBrightness < 0.01f) {
                lp.screenBrightness = 0.01f;
            }
            getWindow().setAttributes(lp);
            this.mVolumeSeekBar.setProgress((int) (100.0f * lp.screenBrightness));
            this.mVolumeText.setText("亮度(" + this.mVolumeSeekBar.getProgress() + "%)");
            fadeInView(this.mVolumeLayout);
        }
    }

    /**
     * Progress is per mille and clamped to 2..998. Example: duration 600,000 ms, progress 500 and
     * swipe 20 give 520, a target of 312,000. From position 300,000 the difference 12,000 is shown
     * with a plus sign and the forward icon. The target is applied only on release.
     */
    private void adjustSeek(float percent) {
        Log.e("test_x", "sideSeekBar: " + percent);
        if (!this.isVolumeGesture) {
            this.isSeekGesture = true;
            float progress = this.mPlayerView.getSeekProgress();
            long duration = this.mPlayerView.getDuration();
            long proV = (long) Math.max(2.0f, Math.min(progress + percent, 998.0f));
            long position = (long) this.mPlayerView.getCurrentPosition();
            this.seekTarget = (proV * duration) / 1000;
            long size = this.seekTarget - position;
            this.mForWordText.setText(MediaController.formatTime(position) + "  /  " + MediaController.formatTime(duration));
            TextView textView = this.mSecondText;
            StringBuilder append = new StringBuilder().append(size > 0 ? "+ " : "- ");

            textView.setText(append.append(String.valueOf(MediaController.formatTime(Math.abs(size)))).toString());
            this.mForWordImg.setImageResource(size > 0 ? R.drawable.player_icon_forward : R.drawable.player_icon_backoff);
            fadeInView(this.mForwardLayout);
        }
    }

    /**
     * Fades a visible view out over 450 ms; HideViewAnimatorListener handles the end of the
     * animation.
     */
    private void fadeOutView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1, 0});
            animator.setDuration(450);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new HideViewAnimatorListener(this, view));
            animator.start();
        }
    }

    /**
     * Skips views already visible, so repeated swipe events do not restart the 600 ms fade-in.
     */
    private void fadeInView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0, 1});
            animator.setDuration(600);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new ShowViewAnimatorListener(this, view));
            animator.start();
        }
    }

    public MsgInfo getMsgInfo() {
        return this.msgInfo;
    }

    /**
     * Reports the error with the current position and the excess value, shows the exit popup, and
     * sends an analytics event tagged "start" when the position is 0 or less, otherwise "middle".
     * Error code 200 selects the progressive-playback message.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LOG.debug("onErroor     framework_err=" + what + "        impl_err=" + extra);
        this.videoApi = (MovieService) ServiceFactory2.createService(MovieService.class);
        long pos = 0;
        if (this.mPlayerView != null) {
            pos = this.mPlayerView.getCurrentPositionLong();
        }
        this.videoApi.reportPlayError(this.msgInfo.getId(), this.msgInfo.getIndex(), pos, this.excess);
        showExitPopup(what == 200 ? R.string.video_error_text_invalid_progressive_playback : R.string.video_error_text_unknown);
        HashMap<String, String> values = new HashMap<>();
        StringBuilder append = new StringBuilder().append(this.title).append(":").append(this.movieResult.getMsg().getIndex()).append("\t");
        String str = (iMediaPlayer == null || iMediaPlayer.getCurrentPosition() <= 0) ? "start" : "middle";
        values.put("framework_err", append.append(str).toString());
        MobclickAgent.onEvent(getApplicationContext(), "play_error", values);
        return false;
    }

    /**
     * Full-screen popup with download and cancel actions and a click-absorbing background; it is
     * not shown while finishing, and its dismiss listener is attached afterwards.
     */
    private void showVideoErrorPopup(int stringId) {
        PopupWindow pop = new PopupWindow();
        View contentview = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_down_layout, null);
        ((TextView) contentview.findViewById(R.id.error_message)).setText(getString(stringId));
        contentview.findViewById(R.id.tv_down).setOnClickListener(new ReturnResultClickListener(this));
        contentview.findViewById(R.id.tv_cancel).setOnClickListener(new CancelDownloadClickListener(this, pop));
        contentview.findViewById(R.id.video_error_base).setOnClickListener(new EmptyClickListener(this));
        pop.setContentView(contentview);
        pop.setWidth(-1);
        pop.setHeight(-1);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        if (!isFinishing()) {
            pop.showAtLocation(getWindow().getDecorView(), 17, 0, 0);
        }
        pop.setOnDismissListener(new EmptyDismissListener2(this));
        MobclickAgent.onEvent(getApplicationContext(), "video_guide_down");
    }

    /**
     * The popup is not focusable, so the back key reaches the activity, where the isExitPopupShown
     * flag set here makes onBackPressed ignore it.
     */
    private void showExitPopup(int stringId) {
        ExitPopupWindow pop = new ExitPopupWindow(this);
        pop.setFocusable(false);
        pop.setOutsideTouchable(false);
        pop.setupViews();
        pop.setConfirmButton(new DownloadIdClickListener(this), "去下载");
        pop.setCancelButton(new CloseClickListener(this), "过会看");
        pop.setMessage(getString(stringId));
        pop.setOnDismissListener(new PopupDismissListener2(this));
        if (!isFinishing()) {
            pop.show(getWindow().getDecorView());
        }
        this.isExitPopupShown = true;
    }

    @Override
    protected void onDestroy() {
        // After super, an end event is logged depending on whether an ad was up. Then the audio
        // service, controller, timer, player, animation and cast binding are released. The handler
        // is cleared last, so messages posted during teardown are removed too.
        super.onDestroy();
        if (!(this.mPlayerView == null || this.mPlayerView.getCurrentPosition() <= 0)) {
            if (this.isInAd) {
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_s");
            } else {
                MobclickAgent.onEvent(getApplicationContext(), "play_end_ads_h");
            }
        }
        stopService(new Intent(this, MediaAudioService.class));
        if (this.mediaController != null) {
            this.mediaController.release();
            this.mediaController.destroyDrawingCache();
        }
        // The progress timer reads the player, so it stops before the player is released.
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }
        if (this.mPlayerView != null) {
            this.mPlayerView.release();
            this.mPlayerView.destroyDrawingCache();
        }
        if (this.loadingAnimation != null) {
            this.loadingAnimation.stop();
            this.loadingAnimation = null;
        }
        if (this.serviceConnection != null && this.isCastBound) {
            unbindService(this.serviceConnection);
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Long-pressing back while the controller shows returns false without the default
        // handling; every other long press goes to super.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.mediaController == null || !this.mediaController.isShowing()) {
            return super.onKeyLongPress(keyCode, event);
        }
        return false;
    }

    /**
     * Pauses at once during an ad. Otherwise it shows the guide on first play. Saved positions
     * from quality switches are restored and cleared. Intro skipping needs a start_time after the
     * restored position, an episode other than "1" and the preference on. Example: start_time 90
     * from 0 seeks to 90,000 and clears start_time, so a later prepare does not skip again.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LOG.warn("onPrepared");
        try {
            if (this.mPlayerView != null) {
                if (this.isInAd) {
                    pausePlayback();
                } else if (this.isFirstPlay) {
                    this.isFirstPlay = false;
                    AppContext.putBoolean("first_play", false);
                    Glide.with(this).load(Integer.valueOf(R.drawable.video_guide_img)).into(this.mGuideView);
                    this.mGuideView.setVisibility(View.VISIBLE);
                }
            }
            if (this.loadingAnimation != null) {
                this.loadingAnimation.stop();
            }
            if (this.mBufferingIndicator != null) {
                video_loading_text.setText("加载中…");
                this.mBufferingIndicator.setVisibility(View.GONE);
            }
            int position = this.msgInfo.getLastDuration();
            if (position > 0) {
                seekTo(position);
                this.msgInfo.setLastDuration(0);
            }
            if (this.msgInfo.getStart_time() > 0 && position < this.msgInfo.getStart_time() * 1000 && !"1".equals(this.msgInfo.getIndex()) && AppContext.getBoolean("sp_key_jump_start_video", true)) {
                seekTo(this.msgInfo.getStart_time() * 1000);
                this.msgInfo.setStart_time(0);
                if (this.mPlayerView == null || !this.isInAd) {
                    ToastUtil.show("已为您跳过片头");
                } else {
                    this.showSkipToast = true;
                }
                this.handler.removeMessages(this.MSG_START_SKIP);
                this.handler.sendEmptyMessage(this.MSG_START_SKIP);
            }
            // Reports the stream duration in seconds only when it is under vipExceptionTime
            // minutes, which is 360,000 ms with the default of 6.
            if (mp.getDuration() < this.vipExceptionTime * 60 * 1000) {
                AppStartTracker.getInstance().reportPlayDuration(this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), mp.getDuration() / 1000, this.msgInfo.getVideo_type());
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Passes showList with statue false, so a false value saves without a resume point and then
     * finishes the activity.
     */
    public void saveProgress(boolean showList) {
        saveRecord(showList, false);
    }

    /**
     * Writes a history record keyed "id&index" once the player has a positive duration. showList
     * true saves even without one. The resume position is stored only when showList is false or
     * statue is true, and more than 20 remains. Finishing follows only when showList is false;
     * onNextEpisode passes (true, true) to save and stay.
     */
    public void saveRecord(boolean showList, boolean statue) {
        LOG.info("saveRecord :" + showList);
        try {
            if (this.movieResult != null && (showList || this.mPlayerView != null && this.msgInfo != null && this.mPlayerView.getDuration() > 0)) {
                String str = this.msgInfo.getId() + "&" + this.msgInfo.getIndex();
                HVideoBean hVideoBean = new HVideoBean();
                hVideoBean.setPic(this.msgInfo.getPic());
                hVideoBean.setTittle(this.msgInfo.getTitle());
                hVideoBean.setVideo_id(this.msgInfo.getId());
                hVideoBean.setTime(System.currentTimeMillis());
                hVideoBean.setIndex(this.msgInfo.getIndex());
                hVideoBean.setUrl(str);
                hVideoBean.setType(this.msgInfo.getType());
                hVideoBean.setTotal(this.mPlayerView.getDuration());
                if ((!showList || statue) && this.mPlayerView.getDuration() - this.mPlayerView.getCurrentPosition() > 20) {
                    hVideoBean.setP_index(this.mPlayerView.getCurrentPosition());
                }
                HVideoHelp.HELP.add(hVideoBean);
                updateTsVideoRecord(str);
            }
            if (!showList) {
                finishPlayback(true);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Keeps one "id&index&position" preference and a show flag. An empty value, or one with a
     * different episode or not three parts, is overwritten and the flag set. For the same episode
     * the flag is true only when the position changed: "42&3&125000" saved again at 125000 gives
     * false.
     */
    private void updateTsVideoRecord(String localIndexPlayUrl) {
        String tsInfo = AppContext.getString("ts_video_url", null);
        if (TextUtils.isEmpty(tsInfo)) {
            AppContext.putString("ts_video_url", localIndexPlayUrl + "&" + this.mPlayerView.getCurrentPosition());
            AppContext.putBoolean("ts_video_show", true);
        } else {
            String[] tsInfoArr = tsInfo.split("&");
            if (tsInfoArr.length == 3) {
                if (tsInfoArr[0].equals(this.msgInfo.getId()) && tsInfoArr[1].equals(this.msgInfo.getIndex())) {
                    if (Integer.parseInt(tsInfoArr[2]) != this.mPlayerView.getCurrentPosition()) {
                        AppContext.putBoolean("ts_video_show", true);
                    } else {
                        AppContext.putBoolean("ts_video_show", false);
                    }
                } else {
                    AppContext.putString("ts_video_url", localIndexPlayUrl + "&" + this.mPlayerView.getCurrentPosition());
                    AppContext.putBoolean("ts_video_show", true);
                }
            } else {
                AppContext.putString("ts_video_url", localIndexPlayUrl + "&" + this.mPlayerView.getCurrentPosition());
                AppContext.putBoolean("ts_video_show", true);
            }
        }
    }

    /**
     * Each call builds a new device list and adapter, registers the device listener and binds the
     * cast service.
     */
    private void setupCastList() {
        this.devices = new ArrayList();
        this.deviceAdapter = new DeviceListAdapter(this.devices, this);
        this.mDeviceList.setLayoutManager(new LinearLayoutManager(this));
        this.mDeviceList.setAdapter(this.deviceAdapter);
        this.deviceAdapter.setOnItemClickListener(new DeviceChooseListener(this));
        this.projectionManager.setDeviceListener(new ProjectionDeviceListener2(this));
        bindCastService();
    }

    /**
     * isCastBound is set right after bindService so onDestroy unbinds.
     */
    private void bindCastService() {
        bindService(new Intent(this, ClingUpnpService.class), this.serviceConnection, 1);
        this.isCastBound = true;
    }

    /**
     * Hides the controller's controls and slides the device list in from the right over 300 ms.
     */
    final void showCastPanel() {
        if (this.mediaController != null) {
            this.mediaController.setControlsVisible(false, false);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mDeviceListLayout, "translationX", new float[]{(float) this.mDeviceListLayout.getMeasuredWidth(), 0});
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new DeviceListShowAnimatorListener(this));
        animator.start();
    }

    /**
     * Works only while the device list is visible: it unlocks the controller and slides the list
     * out over 500 ms.
     */
    public void hideCastPanel(AnimatorListenerAdapter hideListener) {
        if (this.mDeviceListLayout.getVisibility() == View.VISIBLE) {
            if (this.mediaController != null) {
                this.mediaController.setLocked(false);
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.mDeviceListLayout, "translationX", new float[]{(float) this.mDeviceListLayout.getMeasuredWidth()});
            animator.setDuration(500);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new VideoHideAnimatorListener(this, hideListener));
            animator.start();
        }
    }

    /**
     * The device registry receives the DLNA manager's set even when null; the shown list is
     * replaced only for a non-null set, and setupCastList must have created it.
     */
    private void refreshCastDevices() {
        Collection<DeviceEntity> allDevices = DlnaManager.getInstance().getDevices2();
        DeviceRegistry.getInstance().setDevices(allDevices);
        if (allDevices != null) {
            this.devices.clear();
            this.devices.addAll(allDevices);
            this.deviceAdapter.refresh();
        }
    }

    /**
     * Local and live sources just finish. Otherwise the final report is dropped when retries are
     * exhausted, the fetch-failure error is visible or playRecordType is below 1. A kept report
     * uses action 1, an ad in progress sends action 5 to the extended reporter only, and the rest
     * use action 2. Report errors, for example an out-of-range source index, go to ErrorReporter
     * and the activity still finishes.
     */
    public void finishPlayback(boolean report) {
        if (this.msgInfo != null && this.msgInfo.getFrom() != null && ("本地".equals(this.msgInfo.getFrom()) || "直播".equals(this.msgInfo.getFrom()))) {
            finish();
        } else {
            if (report && this.retryCount >= this.maxRetry) {
                report = false;
            } else if (report && "获取视频信息失败".equals(this.mErrorText.getText()) && this.mErrorText.getVisibility() == View.VISIBLE) {
                report = false;
            } else if (this.playRecordType < 1) {
                report = false;
            }
            try {
                if (report && this.msgInfo != null && this.playRecordType > 0) {
                    AppStartTracker.getInstance().onPlayDetail(this.playRecordType, 1, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom()), String.valueOf(this.msgInfo.getVideo_type()));
                    if (isStatsEnabled()) {
                        ExtendedStatsReporter.getInstance().reportPlayDetail(this.playRecordType, 1, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom()), String.valueOf(this.msgInfo.getVideo_type()), this.statDuration);
                    }
                    this.statDuration = 0;
                } else if (this.isInAd) {
                    if (isStatsEnabled()) {
                        ExtendedStatsReporter.getInstance().reportPlayDetail(this.playRecordType, 5, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom()), String.valueOf(this.msgInfo.getVideo_type()), this.statDuration);
                    }
                    this.statDuration = 0;
                } else {
                    AppStartTracker.getInstance().onPlayDetail(this.playRecordType, 2, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom()), String.valueOf(this.msgInfo.getVideo_type()));
                    if (isStatsEnabled()) {
                        ExtendedStatsReporter.getInstance().reportPlayDetail(this.playRecordType, 2, this.msgInfo.getId(), this.msgInfo.getQkid(), this.msgInfo.getTitle(), this.msgInfo.getIndex(), (String) this.msgInfo.getPlayfroms().get(this.msgInfo.getCurrentfrom()), String.valueOf(this.msgInfo.getVideo_type()), this.statDuration);
                    }
                    this.statDuration = 0;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // Clears the share privilege so the skipped pre-roll ad applies to this playback only.
        AppContext.putBoolean("sp_key_jump_no_video_ad", false);
        super.finish();
    }

    public boolean isStatsEnabled() {
        return this.pktop != null && "1".equals(this.pktop);
    }

    /**
     * Moves the controller's position along with the player so the seek bar matches the requested
     * point.
     */
    public void seekTo(int pos) {
        if (this.mPlayerView != null) {
            this.mPlayerView.seekTo(pos);
        }
        if (this.mediaController != null) {
            this.mediaController.setCurrentPosition(pos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API so share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Splits the episode list into pages of 35 and serves one EpisodeFragment for each page.
     */
    class EpisodePagerAdapter extends FragmentPagerAdapter {
        private int pageSize = 0;
        private List<VPlayResult.PlayInfo> episodes = new ArrayList();
        private ArrayList<ArrayList<VPlayResult.PlayInfo>> pages = new ArrayList();

        public EpisodePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Copies the given list, so later changes to the caller's list do not affect the pages,
         * then rebuilds the pages and refreshes the tabs.
         */
        public void setEpisodes(List<VPlayResult.PlayInfo> episodes) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
            splitPages();
            notifyDataSetChanged();
        }

        // Splits the episode list into pages of 35 entries each.
        private void splitPages() {
            this.pages.clear();
            int i = this.episodes.size() / 35;
            // Page count rounds up: 80 episodes give 2 full pages plus 1, so the pages are 0-35,
            // 35-70 and 70-80. An empty list gives no pages.
            int i2 = (this.episodes.size() % 35 == 0 ? 0 : 1) + i;
            this.pageSize = i2;
            for (i2 = 0; i2 < this.pageSize; i2++) {
                ArrayList<VPlayResult.PlayInfo> episodeItems = new ArrayList();
                episodeItems.addAll(this.episodes.subList(i2 * 35, i2 == this.pageSize - 1 ? this.episodes.size() : (i2 + 1) * 35));
                this.pages.add(episodeItems);
            }
        }

        @Override
        public Fragment getItem(int pos) {
            return EpisodeFragment.newInstance((ArrayList) this.pages.get(pos));
        }

        @Override
        public CharSequence getPageTitle(int index) {
            // A full page is titled by its fixed range, such as "1-35"; a shorter last page ends
            // at the total count, so 80 episodes title the third page "71-80".
            return ((ArrayList) this.pages.get(index)).size() == 35 ? ((index * 35) + 1) + "-" + ((index * 35) + 35) : ((index * 35) + 1) + "-" + this.episodes.size();
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }
    }
}
