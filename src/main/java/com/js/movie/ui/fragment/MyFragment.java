/*
 * Builds a page of horizontal lists for watch history, offline cache entries and saved menu
 * videos, plus a row of H5 games and an ad slot. initViews sets up the lists, ads and games.
 * onResume reloads the three video lists from local database helpers each time the page becomes
 * visible, creating each adapter once and afterwards only swapping its items. Tapping a history
 * entry splits its stored url into video id and episode, plays a finished download locally if one
 * exists, and otherwise fetches a stream url over the network. The fragment stays registered with
 * EventBus from onCreate to onDestroy so it can react to network events.
 */
package com.js.movie.ui.fragment;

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
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.ServerUrls;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.ResourceInfo;
import com.js.movie.bean.SubVBean;
import com.js.movie.bean.event.NetworkEvent;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.db.help.H5GameHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.ui.BaseActivity;
import com.js.movie.ui.OfflineCacheActivity;
import com.js.movie.ui.SettingActivity;
import com.js.movie.ui.TestActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.VideoMenuActivity;
import com.js.movie.ui.VideoPlayerActivity;
import com.js.movie.ui.WebActivity;
import com.js.movie.ui.adapter.H5GameAdapter;
import com.js.movie.util.ActivityLauncher;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.AdAppView;
import com.js.movie.widget.OverlapImageView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.AdApi;
import com.alnelin.AppStartTracker;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    @BindView(R.id.rcv_videos)
    RecyclerView mRecyclerView;
    @BindView(R.id.cache_list)
    RecyclerView mCacheList;
    @BindView(R.id.video_menu_list)
    RecyclerView mMenuList;
    @BindView(R.id.rv_game)
    RecyclerView mGameRecycleView;
    @BindView(R.id.share_text)
    TextView mShareText;

    @BindView(R.id.rec_item_ads_view)
    ImageView mIvAd;

    @BindView(R.id.ll_ad)
    View mLlAd;

    @BindView(R.id.aav_game_default)
    AdAppView mAdAppView;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;

    /**
     * Shared by every instance of this fragment.
     */
    private static Logger logger = new Logger(MyFragment.class);

    /**
     * The history adapter is created on the first non-empty load; the cache and menu adapters on
     * the first non-null load. From then on each only gets its items replaced.
     */
    private HistoryAdapter historyAdapter;
    private CacheAdapter cacheAdapter;
    private MenuAdapter menuAdapter;
    private H5GameAdapter gameAdapter;

    /**
     * Created in initViews and created again in loadPageAds when a page ad is requested; clickAd
     * reports clicks through it.
     */
    AdApi videoApi;
    AdInfo adInfo;
    ResourceInfo resourceInfo;
    int currentPosition = -1;
    /**
     * Bound to the main looper; onNetEvent uses it to delay work by 1500 ms.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * True only until the first refreshCache call, so that call alone passes true to loadCache.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime, not just while its views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_video_manager;
    }


    @Override
    protected void initViews() {

        // Created before loadPageAds runs, so clickAd has an api even when no page ad is loaded.
        videoApi = ServiceFactory2.create(AdApi.class);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // All four lists scroll horizontally with default item animations.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCacheList.setItemAnimator(new DefaultItemAnimator());
        mCacheList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMenuList.setItemAnimator(new DefaultItemAnimator());
        mMenuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mGameRecycleView.setItemAnimator(new DefaultItemAnimator());
        mGameRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Ads and games are set up only here; onResume refreshes just the three video lists.
        loadPageAds();
        initGames();
    }


    private void initGames() {
        // The game list is read once from the H5 game table and is not reloaded on resume.
        gameAdapter = new H5GameAdapter(H5GameHelp.HELP.loadAll());
        mGameRecycleView.setAdapter(gameAdapter);

    }

    /**
     * Makes the banner container visible and adds a new BannerView to it; an empty gdtId falls
     * back to the default position id. Each call adds one more banner view to mRlBanner.
     */
    private void showBannerAd(String gdtId) {
        mRlBanner.setVisibility(View.VISIBLE);
        String posId = StringUtil.isEmpty(gdtId) ? "YOUR_GDT_BANNER_POS_ID" : gdtId;
        BannerView bv = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", posId);
        // The refresh interval is set before loadAD so the first load already uses it.
        bv.setRefresh(10);
        bv.loadAD();
        mRlBanner.addView(bv);
    }

    /**
     * The view id is given as a literal. Returning false leaves the long click unconsumed.
     */
    @OnLongClick(2131296341)
    public boolean goTestPage() {
        startActivity(new Intent(getContext(), TestActivity.class));
        return false;
    }

    /**
     * Logs the share analytics event and reports buffering value 1 before launching. The clicked
     * view and code 582 go to ActivityLauncher.
     */
    @OnClick(2131296560)
    public void goWebPage(View imgView) {
        MobclickAgent.onEvent(getContext(), "set_share");
        AppStartTracker.getInstance().reportBuffering(1);
        ActivityLauncher.getInstance().launch((BaseActivity) getActivity(), imgView, 582);

    }

    /**
     * Does nothing until an ad has been stored in adInfo; otherwise it reports the click with the
     * ad's gp and the resource id, then opens the ad's link and download url.
     */
    @OnClick(2131296855)
    public void clickAd() {
        if (adInfo != null) {
            videoApi.reportAdClick(adInfo.getGp(), resourceInfo.getId(), 0);
            AppLaunchUtil.openLink(adInfo.getUrl(), adInfo.getDownloadUrl());
        }
    }

    /**
     * Reads the page ad settings from the app-wide ControlInfo; a missing ControlInfo or myPage
     * entry means no ad at all.
     */
    private void loadPageAds() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            final AdsInfo adsInfo = controlInfo.getMyPage();
            // For example, from 1 with pid 42 loads ads for "42" from source 1; from 0 with pid 0
            // fails the first test and, not being 3, shows a banner; from 3 shows nothing whatever
            // the pid.
            if (adsInfo != null) {
                // sources 0 and 1 with a valid pid load their own ads; any other source except 3 shows a banner
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
                    videoApi = ServiceFactory2.create(AdApi.class);
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread to MyAdObserver, which holds a reference to this fragment.
                    videoApi.loadAds(String.valueOf(adsInfo.getPid()), adsInfo.getFrom()).subscribeOn(IoScheduler.getInstance())
                            .observeOn(MainScheduler.getInstance())
                            .subscribe(new MyAdObserver(this));
                } else if (adsInfo.getFrom() != 3) {
                    showBannerAd(adsInfo.getGdtID());
                }
            }
        }
    }

    /**
     * All three lists are reread from the database on every resume, so changes made in the
     * activities opened from this page appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshHistory();

        refreshCache();

        refreshMenu();
    }

    /**
     * A null or empty history hides the list but keeps any existing adapter, so a later non-empty
     * load only swaps in the new items and makes the list visible again.
     */
    private void refreshHistory() {

        List<HVideoBean> videos = HVideoHelp.HELP.loadAll();

        if (videos == null || videos.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter(videos);
            mRecyclerView.setAdapter(historyAdapter);
        } else {
            historyAdapter.setItems(videos);
        }
    }

    /**
     * Unlike refreshHistory, a null result leaves the list and its visibility untouched, while an
     * empty list is still handed to the adapter.
     */
    final void refreshCache() {

        List<DownloadVideoInfo> videos = DownLoadHelp.HELP.loadCache(firstLoad);
        if (videos != null) {
            if (cacheAdapter == null) {
                cacheAdapter = new CacheAdapter(videos);
                mCacheList.setAdapter(cacheAdapter);
            } else {
                cacheAdapter.setItems(videos);
            }
        }

        // Cleared even when loadCache returned null, so only the first call ever passes true.
        firstLoad = false;
    }

    /**
     * Follows the same create-or-swap pattern as refreshCache for saved menu videos; a null result
     * keeps whatever is already shown.
     */
    private void refreshMenu() {
        List<SubVBean> videos = HVideoHelp.HELP.loadAllSjVidoe();
        if (videos != null) {
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter(videos);
                mMenuList.setAdapter(menuAdapter);
            } else {
                menuAdapter.setItems(videos);
            }
        }
    }

    /**
     * History, cache and menu open their full-list activities; disclaimer and feedback open
     * WebActivity with the matching url extra; settings opens SettingActivity. The last three log
     * an analytics event first.
     */
    @OnClick({R.id.owner_history, R.id.owner_cache, R.id.video_menu, R.id.avoid_note_layout, R.id.setting_layout, R.id.user_back_layout})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.owner_history:
                startActivity(new Intent(getActivity(), VideoHistoryActivity.class));
                break;

            case R.id.owner_cache:
                startActivity(new Intent(getActivity(), OfflineCacheActivity.class));
                break;

            case R.id.video_menu:
                startActivity(new Intent(getActivity(), VideoMenuActivity.class));
                break;

            case R.id.avoid_note_layout:
                MobclickAgent.onEvent(getActivity(), "user_disclaimer");
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", ServerUrls.disclaimerUrl);
                startActivity(intent);
                break;

            case R.id.user_back_layout:
                MobclickAgent.onEvent(getActivity(), "user_feedback");
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", ServerUrls.feedbackUrl);
                startActivity(intent1);
                break;

            case R.id.setting_layout:
                MobclickAgent.onEvent(getActivity(), "user_setting");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Returns silently on a null item, an open popup or an empty url.
     */
    private void playHistoryItem(HVideoBean dbitem) {
        if (dbitem == null) return;
        if (isPopupShowing()) return;

        if (StringUtil.isEmpty(dbitem.getUrl())) return;

        // The saved playback position, truncated to int, is passed on as the point to resume from.
        int liveDuration = (int) dbitem.getP_index();
        String vid = null;
        String ep = null;
        // the stored url has the form "<video id>&<episode>"
        String[] str = dbitem.getUrl().split("&");

        // For url "123&4" vid is 123 and ep is 4; for "123" or "123&" ep defaults to 1, since
        // split drops trailing empty parts. For "&" split returns no parts and both stay null.
        if (str.length > 0) {
            vid = str[0];
            if (str.length > 1 && !StringUtil.isEmpty(str[1])) {
                ep = str[1];
            } else {
                ep = "1";
            }
        }

        // A download record for the same video and episode decides between local and network
        // playback.
        DownloadVideoInfo videoInfo = DownLoadHelp.HELP.unique(vid, ep);
        // download state 3: play the locally cached file
        if (videoInfo != null && videoInfo.getDownloadState() == 3) {
            // The MovieResult is built by hand so the player gets the local file path as its HD
            // url, together with the title, picture, episode and saved position.
            MovieResult movieResult = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setTitle(videoInfo.getTitle());
            msgInfo.setPic(videoInfo.getPicUrl());
            msgInfo.setIndex(videoInfo.getEpisode());
            msgInfo.setId(videoInfo.getVideoId());
            msgInfo.setFrom("本地");
            msgInfo.setType(videoInfo.getType());
            msgInfo.setLastDuration((int) dbitem.getP_index());

            MovieResult.MovieInfo mhdInfo = new MovieResult.MovieInfo();

            mhdInfo.setUrl(videoInfo.getFilePath());
            msgInfo.setHD(mhdInfo);
            movieResult.setMsg(msgInfo);

            VideoPlayerActivity.launch(getActivity(), movieResult);
        } else {

            // No connection stops here with a toast; a connection other than wifi only shows a
            // warning and carries on.
            if (!NetworkUtil.isConnected(getActivity())) {
                ToastUtil.show("网络未连接，请检查网络");
                return;
            }

            if (!NetworkUtil.isWifi(getActivity())) {
                ToastUtil.show("当前是非WIFI状态连接，播放将耗数据流量");
            }

            MovieService movieService = ServiceFactory2.create(MovieService.class);

            // The parsing message is shown before the request starts; MyFragmentPlayObserver
            // receives the result together with the saved position.
            showMessage(getString(R.string.parsing));

            movieService.fetchVideoUrl(vid, ep).subscribeOn(IoScheduler.getInstance())
                    .observeOn(MainScheduler.getInstance())
                    .subscribe(new MyFragmentPlayObserver(this, liveDuration));
        }
    }


    /**
     * Requires status 0 and a message. Checks HD, then SD, then SuperHD; at the first non-empty
     * url it starts the player and returns true, otherwise it returns false and starts nothing.
     */
    private boolean hasPlayableUrl(MovieResult movieResult) {
        if (movieResult != null && movieResult.getStatus() == 0) {

            MovieResult.MsgInfo msgInfo = movieResult.getMsg();
            if (msgInfo != null) {
                if (msgInfo.getHD() != null

                        && !StringUtil.isEmpty(msgInfo.getHD().getUrl())) {

                    startPlayer(movieResult);
                    return true;

                } else if (msgInfo.getSD() != null

                        && !StringUtil.isEmpty(msgInfo.getSD().getUrl())) {

                    startPlayer(movieResult);
                    return true;

                } else if (msgInfo.getSuperHD() != null && !StringUtil.isEmpty(msgInfo.getSuperHD().getUrl())) {

                    startPlayer(movieResult);
                    return true;

                }
            }
        }
        return false;
    }

    /**
     * Passes the whole MovieResult as the "video" extra and starts the player for a result with
     * request code 144.
     */
    private void startPlayer(MovieResult movieResult) {
        if (movieResult != null) {
            Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
            intent.putExtra("video", movieResult);
            startActivityForResult(intent, 144);
        }
    }


    /**
     * The event is not handled here; NetworkRefreshTask gets this fragment and the event and runs
     * 1500 ms later on the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent netEvent) {
        mainHandler.postDelayed(new NetworkRefreshTask(MyFragment.this, netEvent), 1500);
    }

    /**
     * Keeps the list it is given by reference; setItems replaces it as a whole.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HViewHolder> {

        private List<HVideoBean> items = new ArrayList<>();

        public HistoryAdapter(List<HVideoBean> items) {
            this.items = items;
        }

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public HViewHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_layout, parent, false);
            return new HViewHolder(v);
        }

        @Override
        public void onBindViewHolder(HViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(HViewHolder holder, int position) {

            HVideoBean item = items.get(position);

            // The first item gets 16dp left padding, the last 4dp left and 16dp right, and the
            // rest 4dp left, which widens the outer margins. With a single item only the first
            // branch runs, so it gets no right padding.
            if (position == 0) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, DeviceUtil.dpToPx(getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, 0, 0);
            }

            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Swaps the whole list and redraws every row instead of sending item-level change
         * notifications.
         */
        public void setItems(List<HVideoBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Stores the bound entry so the click handler can play the entry currently shown.
         */
        class HViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_video_img)
            OverlapImageView videoImg;

            @BindView(R.id.tv_video_name)
            TextView videoName;

            @BindView(R.id.tv_view_progress)
            TextView viewProgress;

            @BindView(R.id.ll_go_play)
            View rootView;

            HVideoBean item;

            public HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            public void bind(HVideoBean item) {
                if (item == null) return;

                this.item = item;
                videoImg.setRepaint(false, false);
                // Loads the entry's picture into the image view with Glide, passing
                // image_placeholder to the request.
                Glide.with(context).load(item.getPic()).ʽ().ʻ().ʻ(R.drawable.image_placeholder).ʼ(R.drawable.image_placeholder).into(videoImg);


                // Entries typed "电影" show only the title; any other or empty type adds the
                // episode, e.g. index 3 gives the title followed by " 第3集".
                if (!TextUtils.isEmpty(item.getType())) {
                    if ("电影".equals(item.getType())) {
                        videoName.setText(item.getTittle());
                    } else {
                        videoName.setText(item.getTittle() + " 第" + item.getIndex() + "集");
                    }
                } else {
                    videoName.setText(item.getTittle() + " 第" + item.getIndex() + "集");
                }

                // Percent watched as a float ratio, e.g. p_index 450 of total 1800 gives 25%. A
                // total of 0 or less shows 0%.
                viewProgress.setText((item.getTotal() > 0 ? Math.round((item.getP_index() / ((float) item.getTotal())) * 100) : 0) + "%");
            }

            /**
             * Wired by the generated ViewBinding to ll_go_play, the same view held as rootView.
             */
            @OnClick(R.id.ll_go_play)
            public void goWebPage() {
                MobclickAgent.onEvent(getActivity(), "my_history_item");

                playHistoryItem(item);
            }
        }
    }

    /**
     * Uses the same padding scheme as HistoryAdapter over download records, with the cache item
     * layout.
     */
    class CacheAdapter extends RecyclerView.Adapter<CacheAdapter.CacheHolder> {

        private List<DownloadVideoInfo> items = new ArrayList<>();

        public CacheAdapter(List<DownloadVideoInfo> items) {
            this.items = items;
        }

        @Override
        public CacheHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public CacheHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout, parent, false);
            return new CacheHolder(v);
        }

        @Override
        public void onBindViewHolder(CacheHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(CacheHolder holder, int position) {

            DownloadVideoInfo item = items.get(position);

            if (position == 0) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, DeviceUtil.dpToPx(getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, 0, 0);
            }

            holder.bind(item);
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
            OverlapImageView videoImg;

            @BindView(R.id.video_count)
            TextView mCount;

            @BindView(R.id.tv_video_name)
            TextView videoName;

            @BindView(R.id.tv_view_progress)
            TextView viewProgress;

            @BindView(R.id.ll_go_play)
            View rootView;

            DownloadVideoInfo item;

            public CacheHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Whole-row clicks go to CacheItemClickListener, which is given this holder and
                // its adapter.
                itemView.setOnClickListener(new CacheItemClickListener(this, CacheAdapter.this));
            }


            public void bind(DownloadVideoInfo item) {
                if (item == null) return;

                this.item = item;

                // An entry with an empty title leaves the recycled row showing whatever it last
                // displayed.
                if (!TextUtils.isEmpty(this.item.getTitle())) {
                    // A video_id equal to "暂停" shows the cache_icon_file drawable and the entry's
                    // count; any other entry clears the count and loads its picture.
                    if ("暂停".equals(item.getVideo_id())) {
                        mCount.setText(String.valueOf(item.getCount()));
                        videoImg.setRepaint(false, false);
                        videoImg.setImageDrawable(getResources().getDrawable(R.drawable.cache_icon_file));
                    } else {
                        videoImg.setRepaint(true, true);
                        mCount.setText("");
                        Glide.with(context).load(item.getPic_url()).ʽ().ʻ().ʻ(R.drawable.image_placeholder).ʼ(R.drawable.image_placeholder).into(videoImg);
                    }
                    videoName.setText(item.getTitle());
                }


            }

        }
    }

    /**
     * Shows saved menu videos in the cache item layout, so each row also has a count view.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

        private List<SubVBean> items = new ArrayList<>();

        public MenuAdapter(List<SubVBean> items) {
            this.items = items;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public MenuHolder createHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item_video_layout, parent, false);
            return new MenuHolder(v);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(MenuHolder holder, int position) {

            SubVBean item = items.get(position);

            if (position == 0) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 16.0F), 0, 0, 0);
            } else if (position == items.size() - 1) {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, DeviceUtil.dpToPx(getContext(), 16.0F), 0);
            } else {
                holder.rootView.setPadding(DeviceUtil.dpToPx(getContext(), 4.0F), 0, 0, 0);
            }

            holder.bind(item);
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
            OverlapImageView videoImg;

            @BindView(R.id.video_count)
            TextView mCount;

            @BindView(R.id.tv_video_name)
            TextView videoName;

            @BindView(R.id.tv_view_progress)
            TextView viewProgress;

            @BindView(R.id.ll_go_play)
            View rootView;

            SubVBean item;

            public MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Whole-row clicks go to MyMenuItemClickListener, which is given this holder and
                // its adapter.
                itemView.setOnClickListener(new MyMenuItemClickListener(this, MenuAdapter.this));
            }


            public void bind(SubVBean item) {
                if (item == null) return;

                this.item = item;

                // The count is cleared on every bind, so a recycled row never shows a number from
                // an earlier item.
                videoImg.setRepaint(true, false);
                mCount.setText("");
                videoName.setText(item.getV_title());
                Glide.with(context).load(this.item.getV_img()).ʽ().ʻ().ʻ(R.drawable.image_placeholder).ʼ(R.drawable.image_placeholder).into(videoImg);
                videoName.setText(this.item.getV_title());
            }

        }
    }

}
