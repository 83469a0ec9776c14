/*
 * Casts a movie to a UPnP device and lets the user control playback. initView reads the movie and
 * episode list from the intent and creates the device list. It binds ClingUpnpService and
 * registers a receiver that turns playback broadcasts into messages for PlaybackHandler, which
 * shows toasts and sets playbackController's state. The play button toggles between
 * startProjection and pauseProjection. startProjection checks the stored state to choose between a
 * fresh play and a resume. projectionIdle decides whether back may leave the screen, and onDestroy
 * releases the handler, service binding and receiver set up in initViews.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.DeviceListAdapter2;
import com.alnelin.DeviceEventBus;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.PlaybackController;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.UpnpManager;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.VPlayResult;
import com.alnelin.movie.projection.entity.DeviceHolder;
import com.alnelin.movie.projection.entity.DeviceRegistry;
import com.alnelin.movie.projection.service.ClingUpnpService;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ProjectionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.iv_video_start)
    ImageView mIvVideoStart;
    @BindView(R.id.ads_pause_img_view)
    ImageView mAdImg;
    @BindView(R.id.rv_device_list)
    RecyclerView mRvDeviceList;
    @BindView(R.id.rl_device_layout)
    RelativeLayout mRlDeviceLayout;
    @BindView(R.id.ll_device_close)
    LinearLayout mLlDeviceClose;
    List<NativeADDataRef> adRefs;
    /**
     * True from construction. The first play message shows the long casting-succeeded toast and
     * clears this flag, so later play messages show the short toast instead.
     */
    boolean showFirstToast;
    private DeviceListAdapter2 deviceAdapter;
    private VideoApiService projectionApi;
    /**
     * The ad object is read from the view's tag under R.id.video_pause_gdt. If no ad has been
     * tagged yet, the click does nothing.
     */
    @OnClick({R.id.ads_pause_img_view})
    public void clickAd(View view) {
        NativeADDataRef adItem = (NativeADDataRef) view.getTag(R.id.video_pause_gdt);
        if (adItem != null) {
            adItem.onClicked(view);
        }
    }

    /**
     * Maps the four playback broadcast actions to handler codes: playing 161, paused 162, stopped
     * 163, transitioning 164. Any other action is logged and ignored.
     */
    private class PlaybackReceiver extends BroadcastReceiver {

        private PlaybackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            logger.debug("Receive playback intent:" + action);
            if ("com.zane.androidupnpdemo.action.playing".equals(action)) {
                messageHandler.sendEmptyMessage(161);
            } else if ("com.zane.androidupnpdemo.action.paused_playback".equals(action)) {
                messageHandler.sendEmptyMessage(162);
            } else if ("com.zane.androidupnpdemo.action.stopped".equals(action)) {
                messageHandler.sendEmptyMessage(163);
            } else if ("com.zane.androidupnpdemo.action.transitioning".equals(action)) {
                messageHandler.sendEmptyMessage(164);
            }
        }
    }

    /**
     * Codes 161 to 163 store play states 1, 2 and 3 in playbackController, while 164 and 165 only
     * show a toast. Unknown codes are ignored.
     */
    private final class PlaybackHandler extends Handler {

        private PlaybackHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 161:
                    logger.debug("Execute PLAY_ACTION");
                    if (showFirstToast) {
                        showFirstToast = false;
                        Toast.makeText(ProjectionActivity.this, "投屏成功，请用电视遥控器控制播放", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ProjectionActivity.this, "开始播放", Toast.LENGTH_SHORT).show();
                    }
                    playbackController.setPlayState(1);
                    break;
                case 162:
                    logger.debug("Execute PAUSE_ACTION");

                    playbackController.setPlayState(2);
                    break;
                case 163:
                    logger.debug("Execute STOP_ACTION");

                    // State 3 is the value startProjection checks to decide between play and
                    // resume.
                    playbackController.setPlayState(3);
                    break;
                case 164:
                    logger.debug("Execute TRANSITIONING_ACTION");
                    Toast.makeText(ProjectionActivity.this, "正在连接", Toast.LENGTH_SHORT).show();
                    break;
                case 165:
                    logger.debug("Execute ERROR_ACTION");
                    Toast.makeText(ProjectionActivity.this, "投屏失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
    private MovieResult.MsgInfo msgInfo;

    private final int requestCode = 111;
    /**
     * Flipped by each tap on the device name and forced to false by the close area.
     */
    private boolean deviceListVisible = false;
    /**
     * Decides both the play button icon and whether the next tap on it pauses or starts.
     */
    boolean isPlaying = false;
    /**
     * onBackPressed lets the user leave only while this is true. startProjection sets it to false;
     * stopProjection and playNextEpisode set it back to true.
     */
    private boolean projectionIdle = true;

    private ArrayList<VPlayResult.PlayInfo> episodes;
    private HashMap<String, MovieResult.MovieInfo> movieInfos;
    /**
     * Records which key chooseMovieInfo matched. It keeps its previous value when nothing matches.
     */
    private String qualityKey;
    private String playUrl;
    MovieResult movieResult;
    List<DeviceHolder> devices;
    /**
     * The episode counter used by playNextEpisode. It is parsed from the movie message and falls
     * back to 0.
     */
    int episodeIndex;
    private String movieTitle;
    AppLogger logger = new AppLogger(ProjectionActivity.class);
    Handler callbackHandler = new ProjectionAdHandler(this);
    /**
     * Receives both the playback codes and the delayed device refresh. onDestroy clears all of
     * them together.
     */
    Handler messageHandler = new PlaybackHandler();
    private PlaybackController playbackController = new PlaybackController();
    private ServiceConnection upnpConnection;
    private BroadcastReceiver playbackReceiver;
    DeviceEventBus deviceEventBus = new DeviceEventBus();
    int retryCount;

    /**
     * The connection object is created once per instance, so bindService and unbindService receive
     * the same ServiceConnection, as Android requires.
     */
    public ProjectionActivity() {
        upnpConnection = new ProjectionServiceConnection(this);
        showFirstToast = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projection;
    }

    @Override
    protected void initView() {
        // movieResult and its getMsg() are dereferenced without a null check, so the intent must
        // carry a VideoResult with a message.
        movieResult = (MovieResult) getIntent().getSerializableExtra("VideoResult");
        episodes = getIntent().getParcelableArrayListExtra("EpisodeList");
        initViews();
        String title = movieResult.getMsg().getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Integer.valueOf throws on a null or non-numeric index. For example, "3" gives 3, while
        // "abc" gives 0 and the exception is reported.
        try {
            episodeIndex = Integer.valueOf(movieResult.getMsg().getIndex());
        } catch (Exception error) {
            episodeIndex = 0;
            ErrorReporter.report(error);
        }
        // Ads are requested only when AppContext has control info.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            loadAd(controlInfo.getProjection());
        }


    }

    /**
     * Does nothing when ads is null. An empty GDT id is replaced with a fixed placement id, and
     * five native ads are requested, with the results going to NativeAdLoadListener.
     */
    public void loadAd(AdsInfo ads) {
        if(ads == null) {
            return;
        }
        String placementId = ads.getGdtID();
        if(StringUtils.isEmpty(placementId)){
            placementId = "YOUR_GDT_PLACEMENT_ID";
        }
        NativeAD ad = new NativeAD(this, "YOUR_GDT_APP_ID",placementId, new NativeAdLoadListener(this));
        ad.loadAD(5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_return, R.id.iv_close_icon, R.id.iv_video_start, R.id.tv_device_name, R.id.ll_device_close, R.id.iv_video_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // The stop request is sent at once, and finish runs about one second later from the
            // title view's queue. The toast covers that wait.
            case R.id.iv_close_icon:
                ToastUtils.showToast("正在关闭投屏，请稍等");
                mTvTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                stopProjection();

                break;
            case R.id.iv_video_start:
                if (this.isPlaying) {
                    pauseProjection();
                } else {
                    startProjection();
                }
                break;
            case R.id.tv_device_name:
                // The list is refreshed before it slides in or out, so an opened list shows the
                // current devices.
                deviceListVisible = !deviceListVisible;
                refreshDeviceList();
                if(deviceListVisible) {
                    showDeviceList();
                } else {
                   hideDeviceList(null);
                }
                break;
            case R.id.ll_device_close:
                deviceListVisible = false;
                hideDeviceList(null);
                break;
            case R.id.iv_video_next:
                playNextEpisode();
                break;
            default:
                break;
        }
    }

    /**
     * episodeIndex is incremented first and the old value is used as the list index. For example,
     * with episodeIndex 1 and three episodes, it becomes 2, index is 1, and episodes.get(1) is
     * queued. With episodeIndex 3, index 3 reaches size 3, so only a toast is shown.
     */
    private void playNextEpisode() {
        if (this.movieResult == null || this.episodes == null) {
            return;
        }
        episodeIndex++;
        int index = episodeIndex - 1;
        if (index >= episodes.size()) {
            ToastUtils.showToast("没有下一集了 ");
        } else {
            // Back is allowed while the switch is pending.
            projectionIdle = true;
            showLoading("切换中");
            // The stop's listener asks castVideo for episodeIndex; its answer casts the new episode.
            playUrl = episodes.get(episodeIndex - 1).getUrl();
            playbackController.stop(new ProjectionStopListener(this));
        }
    }

    /**
     * Copies UpnpManager's devices into DeviceRegistry, then into the list the adapter was built
     * with. The clear and addAll on that same list are what the adapter shows. When the collection
     * is null, the registry still receives null and the list stays unchanged. This needs initViews
     * to have run first.
     */
    final void refreshDeviceList() {
        Collection<DeviceHolder> deviceHolders = UpnpManager.getInstance().getDevices3();
        DeviceRegistry.getInstance().setDevices(deviceHolders);
        if (deviceHolders != null) {
            logger.debug("refreshDeviceList:" + deviceHolders.size());
            this.devices.clear();
            this.devices.addAll(deviceHolders);
            this.deviceAdapter.notifyDataChanged();
        }
    }

    /**
     * Ends the wait of an episode switch: the loading popup playNextEpisode showed is hidden.
     */
    final void resetState() {
        hideLoading();
    }

    /**
     * Marks the screen idle before asking the controller to stop, so back works again.
     */
    private void stopProjection() {
        projectionIdle = true;
        playbackController.stop(new ProjectionStopCallback(this));
    }

    /**
     * The icon switches to play right away; the controller call follows.
     */
    private void pauseProjection() {
        isPlaying = false;
        updatePlayButton();
        playbackController.pause(new ProjectionPauseCallback(this));
    }

    final void updatePlayButton() {
        if (this.isPlaying) {
            mIvVideoStart.setImageResource(R.drawable.player_icon_stop);
        } else {
            mIvVideoStart.setImageResource(R.drawable.player_icon_play);
        }
    }

    /**
     * The state is read before anything else. projectionIdle becomes false even when the method
     * returns early for a missing movie or message. If chooseMovieInfo finds no movie, neither
     * isPlaying nor the controller changes.
     */
    final void startProjection() {
        int state = playbackController.getPlayState();
        projectionIdle = false;
        if (movieResult == null) {
            return;
        }
        msgInfo = movieResult.getMsg();
        if (msgInfo == null) {
            return;
        }
        movieTitle = msgInfo.getTitle();
        movieInfos = msgInfo.filterMove();
        MovieResult.MovieInfo movie = chooseMovieInfo();
        if (movie != null) {
            playUrl = movie.getUrl();
            logger.debug("play:X " + playUrl);
            this.isPlaying = true;
            updatePlayButton();
            // 3 is the stopped state: start a new playback, otherwise resume
            if (state == 3) {
                // TextUtils.isEmpty covers null, so play always receives a non-null url, with ""
                // when none was found.
                String url = "";
                if (!TextUtils.isEmpty(playUrl)) {
                    url = playUrl;
                }
                playbackController.play(url, msgInfo.getTitle(), new ProjectionPlayListener(this));
            } else {
                playbackController.resume(new ProjectionStopUiCallback(this));
            }

        }

    }

    /**
     * Picks the first key present in the fixed order HD, SHD, BHD, SD. For example, a map with SD
     * and SHD yields SHD. It returns null when movieInfos is null or has none of these keys.
     */
    private MovieResult.MovieInfo chooseMovieInfo() {
        MovieResult.MovieInfo movie = null;
        if (movieInfos == null) {
            return movie;
        }
        if (movieInfos.containsKey("HD")) {
            qualityKey = "HD";
            movie = movieInfos.get("HD");
        } else if (movieInfos.containsKey("SHD")) {
            qualityKey = "SHD";
            movie = movieInfos.get("SHD");
        } else if (movieInfos.containsKey("BHD")) {
            qualityKey = "BHD";
            movie = movieInfos.get("BHD");
        } else if (movieInfos.containsKey("SD")) {
            qualityKey = "SD";
            movie = movieInfos.get("SD");
        }
        return movie;
    }

    /**
     * devices is the list instance shared with the adapter. The first device refresh is posted 500
     * ms later on messageHandler, after the service bind has been requested.
     */
    private void initViews() {
        devices = new ArrayList<>();
        deviceAdapter = new DeviceListAdapter2(devices, this);
        mRvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mRvDeviceList.setAdapter(deviceAdapter);
        deviceEventBus.register(new ProjectionUiCallback(this));
        bindUpnpService();
        registerPlaybackReceiver();
        messageHandler.postDelayed(new ProjectionDeviceRefreshRunnable(this), 500);
    }

    private void bindUpnpService() {
        Intent upnpServiceIntent = new Intent(this, ClingUpnpService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(upnpServiceIntent, upnpConnection, Context.BIND_AUTO_CREATE);
    }

    private void registerPlaybackReceiver() {
        playbackReceiver = new PlaybackReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing");
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning");
        registerReceiver(playbackReceiver, intentFilter);
    }

    private void showDeviceList() {
        mLlDeviceClose.setVisibility(View.VISIBLE);
        // Slides the panel in from the right: translationX animates from its measured width to 0
        // over 300 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDeviceLayout, "translationX", mRlDeviceLayout.getMeasuredWidth(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addListener(new ProjectionShowAnimatorListener(this));
        animator.start();
    }

    /**
     * The close area is hidden at once. The slide-out runs only when the panel is visible, so
     * otherwise animatorListener is never handed to ProjectionHideAnimatorListener. Callers here
     * pass null.
     */
    public void hideDeviceList(AnimatorListenerAdapter animatorListener) {
        mLlDeviceClose.setVisibility(View.GONE);
        if (mRlDeviceLayout.getVisibility() == View.VISIBLE) {
            final ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDeviceLayout, "translationX", mRlDeviceLayout.getMeasuredWidth());
            animator.setDuration(500);
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.addListener(new ProjectionHideAnimatorListener(this, animatorListener));
            animator.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued playback codes and the pending device refresh, so none of them run after
        // destruction. The next two calls undo the bind and register from initViews.
        messageHandler.removeCallbacksAndMessages(null);
        unbindService(upnpConnection);
        unregisterReceiver(playbackReceiver);
    }

    /**
     * Without a network it only shows a toast. Otherwise it builds a new VideoApiService, fetches
     * play info on the IO scheduler and delivers the result to MovieResultObserver on the main
     * thread.
     */
    public void castVideo(String url, String quality) {
        if (!NetworkUtils.isNetworkConnected(getBaseContext())) {
            ToastUtils.showToast(getBaseContext(), "无法连接网络，检查网络设置");
        } else {
            projectionApi = ServiceFactory.create(VideoApiService.class);
            projectionApi.getPlayInfo(url, quality)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new MovieResultObserver(this));
        }
    }

    @Override
    public void onBackPressed() {
        // While a cast is active, back only shows a toast asking the user to end casting first.
        if(projectionIdle) {
            super.onBackPressed();
        } else {
            ToastUtils.showToast("请先结束投屏后再退出");
        }
    }
}
