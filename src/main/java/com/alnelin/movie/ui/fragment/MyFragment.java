/*
 * Builds the user's personal page: horizontal strips for watch history, offline cache, menu videos
 * and H5 games, plus a configurable ad slot and entries for settings, help, disclaimer and other
 * screens. initData sets up the four lists and the ad slot, while onResume reloads history, cache
 * and menu from the database helpers every time the page returns. Tapping a history item either
 * plays a finished download from disk or asks the video API for play info, whose reply comes back
 * through an observer that holds this fragment. Network change events arrive over EventBus,
 * registered from onCreate to onDestroy, and are handled 1.5 seconds later on the main thread.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.AdService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.StatsReporter;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.ResourceInfo;
import com.alnelin.movie.bean.SubVBean;
import com.alnelin.movie.bean.event.NetworkEvent;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.db.help.H5GameHelp;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.ui.OfflineCacheActivity;
import com.alnelin.movie.ui.SettingActivity;
import com.alnelin.movie.ui.TestActivity;
import com.alnelin.movie.ui.VideoHistoryActivity;
import com.alnelin.movie.ui.VideoMenuActivity;
import com.alnelin.movie.ui.VideoPlayerActivity;
import com.alnelin.movie.ui.WebActivity;
import com.alnelin.movie.ui.adapter.H5GameAdapter;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ShareHelper;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.AdAppView;
import com.alnelin.movie.widget.OverlapImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    private static AppLogger logger = new AppLogger(MyFragment.class);
    @BindView(R.id.rcv_videos)
    RecyclerView mRecyclerView;
    @BindView(R.id.cache_list)
    RecyclerView mCacheList;
    @BindView(R.id.video_menu_list)
    RecyclerView mMenuList;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.rv_game)
    RecyclerView mGameRecycleView;
    @BindView(R.id.ll_ad)
    View mLlAd;
    @BindView(R.id.rec_item_ads_view)
    ImageView mIvAd;
    @BindView(R.id.share_text)
    TextView mShareText;
    @BindView(R.id.aav_game_default)
    AdAppView mAdAppView;
    /**
     * Each adapter is created on the first non-null load and reused afterwards through setItems.
     */
    private HistoryAdapter historyAdapter;
    private CacheAdapter cacheAdapter;
    private MenuAdapter menuAdapter;
    private H5GameAdapter gameAdapter;
    AdInfo adInfo;
    ResourceInfo resourceInfo;
    int currentIndex = -1;
    /**
     * Ad service handle; initData assigns it first, and clickAd uses it to report clicks.
     */
    AdService api;
    /**
     * Bound to the main looper, so runnables posted from onNetEvent run on the UI thread whichever
     * thread delivered the event.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True only until the first refreshCache call, which passes it to the cache loader and then
     * clears it, even when the loader returns null.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so network events reach onNetEvent for
        // the fragment's whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // All four strips scroll horizontally; the game strip is filled once at the end of this
        // method, the other three on every onResume.
        api = ServiceFactory.getService(AdService.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));


        mCacheList.setItemAnimator(new DefaultItemAnimator());
        mCacheList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));

        mMenuList.setItemAnimator(new DefaultItemAnimator());
        mMenuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));

        mGameRecycleView.setItemAnimator(new DefaultItemAnimator());
        mGameRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));

        // Ads are configured only from here, not on resume, so the ad slot is set up once per
        // initData call.
        loadMyPageConfig();
        initGameList();
    }

    private void initGameList() {
        gameAdapter = new H5GameAdapter(H5GameHelp.HELP.loadAll());
        mGameRecycleView.setAdapter(gameAdapter);
    }

    /**
     * 展示广点通横幅广告
     */
    private void showBannerAd(String id) {
        // The container is made visible before the ad loads; every call adds one more banner to
        // it, and a non-empty id replaces the default position id.
        mRlBanner.setVisibility(View.VISIBLE);
        String codeId = "YOUR_GDT_POS_ID";
        if (!StringUtils.isEmpty(id)) {
            codeId = id;
        }
        BannerView bv = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", codeId);
        bv.setRefresh(10);
        bv.loadAD();
        mRlBanner.addView(bv);
    }

    private void loadMyPageConfig() {
        // Control info may be absent, as may its my-page entry; either way no ad is set up and the
        // slot keeps its layout visibility.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            // Example: from 1 with pid 42 loads ads for "42"; from 1 with pid 0 falls through to
            // the banner; from 3 shows nothing.
            AdsInfo myPage = controlInfo.getMyPage();
            if (myPage != null) {
                // sources 0 and 1 with a pid load from the ad service; any other source but 3 shows the banner
                if ((myPage.getFrom() == 0 || myPage.getFrom() == 1) && myPage.getPid() > 0) {
                    // The pid is sent as its decimal string together with the source value.
                    api = ServiceFactory.getService(AdService.class);
                    // Results arrive on the main thread at MyAdObserver, which holds this
                    // fragment.
                    api.loadAds(String.valueOf(myPage.getPid()), myPage.getFrom())
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new MyAdObserver(this));
                } else if (myPage.getFrom() != 3) {
                    showBannerAd(myPage.getGdtID());
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_video_manager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three lists are reloaded each time the page resumes, so coming back from the player,
        // cache or history screens shows current data.
        refreshHistory();
        refreshCache();
        refreshMenu();
    }

    private void refreshHistory() {
        // A null or empty history hides the strip; otherwise the adapter is created once and later
        // handed the new list.
        List<HVideoBean> loadAll = HVideoHelp.HELP.loadAll();
        if (loadAll != null && loadAll.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(loadAll);
                mRecyclerView.setAdapter(historyAdapter);
            } else {
                historyAdapter.setItems(loadAll);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    final void refreshCache() {
        // Unlike history, a null result leaves the strip as it was, and an empty list is still
        // attached, giving an empty but visible strip.
        List<DownloadVideoInfo> downloadVideoInfos = DownLoadHelp.HELP.loadCache(firstLoad);
        if (downloadVideoInfos != null) {
            if (cacheAdapter == null) {
                cacheAdapter = new CacheAdapter(downloadVideoInfos);

                mCacheList.setAdapter(cacheAdapter);
            } else {
                cacheAdapter.setItems(downloadVideoInfos);
            }
        }
        firstLoad = false;
    }

    private void refreshMenu() {
        // Same pattern as the cache strip: null keeps the previous items, anything else replaces
        // them.
        List<SubVBean> downloadVideoInfos = HVideoHelp.HELP.loadAllSjVidoe();
        if (downloadVideoInfos != null) {
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter(downloadVideoInfos);
                mMenuList.setAdapter(menuAdapter);
            } else {
                menuAdapter.setItems(downloadVideoInfos);
            }
        }
    }

    @OnLongClick(2131296341)
    public boolean goTestPage() {
        // Returning false reports the long click to the view as not consumed.
        startActivity(new Intent(getContext(), TestActivity.class));
        return false;
    }

    @OnClick(2131296560)
    public void goWebPage(View view) {
        // Logs an analytics event and a status report before showing the share panel anchored on
        // the tapped view.
        MobclickAgent.onEvent(getContext(), "set_share");
        StatsReporter.getInstance().reportStatus(1);
        ShareHelper.getInstance().showShare((BaseActivity) getActivity(), view, 582);
    }


    @OnClick(2131296855)
    public void clickAd() {
        // Does nothing until adInfo is set; the click is reported through the ad service first,
        // then the ad's url or download link is opened.
        if (adInfo != null) {
            api.reportClick(adInfo.getGp(), resourceInfo.getId(), 0);
            AppUtils.openUrlOrDownload(adInfo.getUrl(), adInfo.getDownloadUrl());
        }
    }


    @OnClick({R.id.user_back_layout, R.id.owner_cache, R.id.owner_history,
            R.id.video_menu, R.id.setting_layout, R.id.avoid_note_layout})
    public void onClick(View view) {
        // Each case starts one screen; the feedback, settings and disclaimer entries also log an
        // analytics event, and the two web pages pass their address as the "url" extra.
        switch (view.getId()) {
            case R.id.user_back_layout:
                MobclickAgent.onEvent(getActivity(), "user_feedback");
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", ServerUrls.helpUrl);
                startActivity(intent1);
                break;

            case R.id.owner_cache:
                Intent intent = new Intent(getActivity(), OfflineCacheActivity.class);
                startActivity(intent);
                break;

            case R.id.owner_history:
                Intent intent2 = new Intent(getActivity(), VideoHistoryActivity.class);
                startActivity(intent2);
                break;
            case R.id.video_menu:
                Intent intent3 = new Intent(getActivity(), VideoMenuActivity.class);
                startActivity(intent3);
                break;

            case R.id.setting_layout:
                MobclickAgent.onEvent(getActivity(), "user_setting");
                Intent intent4 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent4);
                break;

            case R.id.avoid_note_layout:
                MobclickAgent.onEvent(getActivity(), "user_disclaimer");
                Intent intent5 = new Intent(getActivity(), WebActivity.class);
                intent5.putExtra("url", ServerUrls.disclaimerUrl);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    private void playHistory(HVideoBean bean) {
        // Ignored when there is no bean, when isLoadingShowing reports true, or when the stored
        // url is empty.
        if (bean != null && !isLoadingShowing() && !StringUtils.isEmpty(bean.getUrl())) {
            // The saved position is narrowed to int for the network path; the local path narrows
            // it again for setLastDuration.
            int pIndex = (int) bean.getP_index();
            String video_id = null;
            String episode = null;
            // The url holds "id&episode". Example: "812&5" gives id 812 and episode 5; "812" or
            // "812&" gives episode 1, because split drops trailing empty parts; "&" alone yields
            // no parts, leaving both null.
            String[] split = bean.getUrl().split("&");
            if (split.length > 0) {
                video_id = split[0];
                if (split.length > 1 && !StringUtils.isEmpty(split[1])) {
                    episode = split[1];
                } else {
                    episode = "1";
                }
            }

            // A download record matched by id and episode decides between local and network
            // playback.
            DownloadVideoInfo unique = DownLoadHelp.HELP.unique(video_id, episode);
            // state 3: downloaded, play the local file
            if (unique != null && unique.getDownloadState() == 3) {
                // Builds a result by hand in the shape the player takes, with the local file path
                // as the HD url and the saved position as the last duration.
                MovieResult movieResult = new MovieResult();
                MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
                msgInfo.setTitle(unique.getTitle());
                msgInfo.setPic(unique.getPicUrl());
                msgInfo.setIndex(unique.getEpisode());
                msgInfo.setId(unique.getVideoId());
                msgInfo.setFrom("本地");
                msgInfo.setType(unique.getType());
                msgInfo.setLastDuration((int) bean.getP_index());
                MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
                movieInfo.setUrl(unique.getFilePath());
                msgInfo.setHD(movieInfo);
                movieResult.setMsg(msgInfo);
                VideoPlayerActivity.start2(getActivity(), movieResult);
            } else {
                // With no connection playback stops with a toast; on a non-WIFI connection it only
                // warns and carries on.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.showToast("网络未连接，请检查网络");
                    return;
                }
                if (!NetworkUtils.isWifiConnected(getActivity())) {
                    ToastUtils.showToast("当前是非WIFI状态连接，播放将耗数据流量");
                }
                VideoApiService service = ServiceFactory.getService(VideoApiService.class);
                // The parsing message is shown before the request; MyFragmentPlayObserver receives
                // this fragment and the resume position to handle the reply.
                showMessage(getString(R.string.parsing));
                service.getPlayInfo(video_id, episode)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new MyFragmentPlayObserver(this, pIndex));
            }
        }
    }

    /**
     * Tries HD, then SD, then super HD, and on the first quality with a non-empty url starts the
     * player with the whole result and returns true; a null result, a status other than 0, or no
     * usable url returns false without starting anything.
     */
    boolean hasPlayableSource(MovieResult mResource) {
        if (mResource != null && mResource.getStatus() == 0) {
            MovieResult.MsgInfo msgInfo = mResource.getMsg();
            if (msgInfo != null) {
                if (msgInfo.getHD() != null && !StringUtils.isEmpty(msgInfo.getHD().getUrl())) {
                    playVideo(mResource);
                    return true;
                }
                if (msgInfo.getSD() != null && !StringUtils.isEmpty(msgInfo.getSD().getUrl())) {
                    playVideo(mResource);
                    return true;
                }
                if (msgInfo.getSuperHD() != null && !StringUtils.isEmpty(msgInfo.getSuperHD().getUrl())) {
                    playVideo(mResource);
                    return true;
                }
            }
        }
        return false;
    }


    private void playVideo(MovieResult movieResult) {
        if (movieResult != null) {
            // The result goes to the player as the "video" extra, and 144 is the request code the
            // returned activity result will carry.
            Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
            intent.putExtra("video", movieResult);
            startActivityForResult(intent, 144);
        }
    }

    /**
     * Feeds the history strip; the list passed in is held by reference, replacing the empty
     * default, and setItems swaps it and redraws every row with notifyDataSetChanged.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HViewHolder> {

        private List<HVideoBean> items = new ArrayList<>();

        public HistoryAdapter(List<HVideoBean> downloadVideoInfos) {
            items = downloadVideoInfos;
        }

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(HViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public HViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_layout,
                    parent, false);
            return new HViewHolder(v);
        }

        public void bindHolder(HViewHolder holder, int position) {
            HVideoBean hVideoBean = items.get(position);
            // Edge spacing: the first item gets 16 dp on the left, the last 4 dp left and 16 dp
            // right, the rest 4 dp left. With a single item the first branch wins, so it has no
            // right padding.
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 16), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, DeviceUtils
                        .dpToPx
                                (getContext(), 16), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, 0, 0);
            }
            // bindBean ignores a null element, so such a row keeps its earlier content.
            holder.bindBean(hVideoBean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<HVideoBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        class HViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg; //电影图片
            @BindView(R.id.tv_video_name)
            TextView videoName; //电影名字
            @BindView(R.id.tv_view_progress)
            TextView viewProgress; // 观看百分比
            @BindView(R.id.ll_go_play)
            View rootView;

            /**
             * Last bound item, read when the play row is tapped; null before the first bind.
             */
            HVideoBean bean;

            public HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            public void bindBean(HVideoBean bean) {
                if (bean != null) {
                    this.bean = bean;
                    videoImg.setRepaint(false, false);
                    Glide.with(appContext).load(this.bean.getPic()).crossFade().centerCrop()
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder).into(videoImg);

                    if (!TextUtils.isEmpty(this.bean.getType())) {
                        // Only the type "电影" shows the bare title; any other or empty type appends
                        // the episode, so title "X" with index 3 reads "X 第3集".
                        if ("电影".equals(this.bean.getType())) {
                            videoName.setText(this.bean.getTittle());
                        } else {
                            videoName.setText(this.bean.getTittle() + " 第" + this.bean.getIndex() +
                                    "集");
                        }
                    } else {
                        videoName.setText(this.bean.getTittle() + " 第" + this.bean.getIndex() +
                                "集");
                    }

                    // Percent watched, rounded: position 30 of total 120 gives 25%. With a total
                    // of 0 the float division yields infinity or NaN, which Math.round turns into
                    // Integer.MAX_VALUE or 0.
                    viewProgress.setText(Math.round(1f * this.bean.getP_index() / this.bean.getTotal() * 100) + "%");
                }
            }

            @OnClick(R.id.ll_go_play)
            public void goWebPage() {
                // Logs the tap, then plays the held bean; an unbound holder passes null, which
                // playHistory ignores.
                MobclickAgent.onEvent(getActivity(), "my_history_item");
                playHistory(bean);
            }

        }
    }


    /**
     * Feeds the cache strip with the same reference-holding list and edge padding as the history
     * adapter, but each row is tapped as a whole.
     */
    class CacheAdapter extends RecyclerView.Adapter<CacheAdapter.CacheHolder> {

        final MyFragment fragment = MyFragment.this;

        private List<DownloadVideoInfo> items = new ArrayList<>();

        public CacheAdapter(List<DownloadVideoInfo> downloadVideoInfos) {
            items = downloadVideoInfos;
        }

        @Override
        public CacheHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CacheHolder holder, int position) {
            bindHolder(holder, position);
        }

        public CacheHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout,
                    parent, false);
            return new CacheHolder(v);
        }

        public void bindHolder(CacheHolder holder, int position) {
            DownloadVideoInfo hVideoBean = items.get(position);
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 16), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, DeviceUtils
                        .dpToPx
                                (getContext(), 16), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, 0, 0);
            }
            holder.bindInfo(hVideoBean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<DownloadVideoInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        class CacheHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg; //电影图片
            @BindView(R.id.tv_video_name)
            TextView videoName; //电影名字
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;

            DownloadVideoInfo info;

            final CacheAdapter adapter = CacheAdapter.this;

            public CacheHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The whole item view gets a listener that receives this holder and the enclosing
                // adapter; the generated binding sets no listener of its own.
                itemView.setOnClickListener(new CacheItemClickListener(this, CacheAdapter.this));
            }

            public void bindInfo(DownloadVideoInfo info) {
                if (info != null) {
                    this.info = info;
                    // An item with an empty title is skipped entirely, so a recycled row keeps
                    // what its previous item showed.
                    if (!TextUtils.isEmpty(this.info.getTitle())) {
                        final String SPECIAL_TAG = "暂停";
                        // Entries whose video id equals this tag show a count and the file icon
                        // instead of a thumbnail; other entries clear the count and load their
                        // picture.
                        if (SPECIAL_TAG.equals(this.info.getVideo_id())) {
                            mCount.setText(String.valueOf(this.info.getCount()));
                            videoImg.setRepaint(false, false);
                            videoImg.setImageDrawable(getResources().getDrawable(R.drawable.cache_icon_file));
                        } else {
                            videoImg.setRepaint(true, true);
                            mCount.setText("");
                            Glide.with(appContext).load(this.info.getPic_url()).crossFade().centerCrop()
                                    .placeholder(R.drawable.image_placeholder)
                                    .error(R.drawable.image_placeholder).into(videoImg);
                        }
                        videoName.setText(this.info.getTitle());
                    }
                }
            }
        }
    }


    /**
     * Feeds the menu strip using the cache item layout; it shares the padding rules and list
     * handling of the other two adapters.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

        final MyFragment fragment = MyFragment.this;

        private List<SubVBean> items = new ArrayList<>();

        public MenuAdapter(List<SubVBean> downloadVideoInfos) {
            items = downloadVideoInfos;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            bindHolder(holder, position);
        }

        public MenuHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout,
                    parent, false);
            return new MenuHolder(v);
        }

        public void bindHolder(MenuHolder holder, int position) {
            SubVBean hVideoBean = items.get(position);
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 16), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, DeviceUtils
                        .dpToPx
                                (getContext(), 16), 0);
            } else {
                holder.rootView.setPadding(DeviceUtils.dpToPx(getContext(), 4), 0, 0, 0);
            }
            holder.bindBean(hVideoBean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<SubVBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        class MenuHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg; //电影图片
            @BindView(R.id.tv_video_name)
            TextView videoName; //电影名字
            @BindView(R.id.tv_view_progress)
            TextView viewProgress;
            @BindView(R.id.ll_go_play)
            View rootView;
            @BindView(R.id.video_count)
            TextView mCount;

            SubVBean bean;

            final MenuAdapter adapter = MenuAdapter.this;

            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // As in the cache holder, a tap on the whole row goes to a listener given this
                // holder and its adapter.
                itemView.setOnClickListener(new MenuItemClickListener(this, MenuAdapter.this));
            }

            public void bindBean(SubVBean bean) {
                if (bean != null) {
                    this.bean = bean;
                    videoImg.setRepaint(true, false);
                    mCount.setText("");
                    videoName.setText(bean.getV_title());
                    Glide.with(appContext).load(this.bean.getV_img()).crossFade().centerCrop()
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder).into(videoImg);
                    videoName.setText(this.bean.getV_title());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        // NetworkChangeRunnable receives this fragment and the event; each event posts its own
        // runnable, so several quick changes are each handled after their own delay.
        mainHandler.postDelayed(new NetworkChangeRunnable(this, event), 1500);
    }


}
