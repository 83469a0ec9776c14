/*
 * A screen page that fetches one card, either a home card by its numeric id or a themed column by
 * its column key, and lists the card's boxes in a RecyclerView with one row kind per box. The
 * first load starts once the page is both resumed and visible, through startLoad, and later loads
 * pass lastTs so only newer content is requested. Each answer is parsed into a CardBean and handed
 * to CardLoadObserver on the main thread. The first recommend tab first shows a disk-cached card.
 * Ad rows and banner pages fetch their ads separately, and a 360 native ad reports its exposure
 * from the scroll listener through onRecScrolled.
 */
package com.alnelin.movie.ui.fragment.nav;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak.android.engine.nav.NativeAd;
import com.android.volley.Cache;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.alnelin.AdService;
import com.alnelin.ErrorReporter;
import com.alnelin.HomeApi2;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.CardBean;
import com.alnelin.movie.db.bean.BoxInfo;
import com.alnelin.movie.db.bean.VideoInfo;
import com.alnelin.movie.ui.ManMovieActivity;
import com.alnelin.movie.ui.RankActivity;
import com.alnelin.movie.ui.SubjectActivity;
import com.alnelin.movie.ui.TVActivity;
import com.alnelin.movie.ui.VideoDepotActivity;
import com.alnelin.movie.ui.VideoDesActivity;
import com.alnelin.movie.ui.VipActivity;
import com.alnelin.movie.ui.WebActivity;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * One page of the home tab (or of a themed column): the boxes of a card, shown as banner, tool
 * row, video boxes and ad rows, with pull to refresh. A home card is loaded by its cid, a column
 * by its col; a refresh sends the last_ts of the previous answer.
 */
public class HomeRecFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    static AppLogger logger = new AppLogger(HomeRecFragment.class);

    /**
     * Set once the first page of the recommend card has been written to the disk cache.
     */
    static boolean cardCacheSaved = false;

    /**
     * Disk cache key read by showCachedCard; it holds the recommend card's JSON.
     */
    private static final String CACHE_KEY = "recommend_card_info";

    @BindView(R.id.fg_rec_home_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fg_home_rec_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    /**
     * The context from onAttach, kept for ad subscribers that need one.
     */
    Context context;
    RecRecycleAdapter adapter;

    /**
     * Position of this page in the pager; position 0, when not a column, is the recommend page
     * that may show the cached card.
     */
    int tabIndex;
    String bottomTitle;
    String moreUrl;
    String type;
    int cid;
    /**
     * The id the page is loaded by: the card id as text, or the column of a themed column.
     */
    String channelId;
    /**
     * Chosen in onCreate by whether the arguments hold "col"; it decides both the API call and
     * whether the cached card is shown.
     */
    boolean isColumn;
    String title;
    /**
     * Sent as the timestamp of incremental loads (pull to refresh and refresh()); a full load
     * sends 0 instead.
     */
    long lastTs;

    /**
     * Guards startLoad so the first full load runs only once per view; onViewCreated resets it, so
     * a rebuilt view loads again.
     */
    private boolean dataRequested = false;
    /**
     * Set from outside so that the next time the page becomes visible it reloads incrementally
     * instead of doing nothing.
     */
    private boolean needsRefresh = false;

    /**
     * Both fields point at the same AdService instance created in onCreate: one fetches ads, the
     * other reports clicks.
     */
    AdService adListener;
    AdService adReporter;

    /**
     * The image and the ad of the last 360 native ad, for its exposure and click.
     */
    ImageView adImageView;
    NativeAd nativeAd;
    /**
     * Makes the exposure report in onRecScrolled happen only once for the held ad.
     */
    private boolean adShowReported;

    /**
     * Home-card variant: stores "cid", so onCreate treats the page as a card and not as a column.
     */
    public static HomeRecFragment newInstance(int index, String bottomTitle, String jumpUrl, String type, int cid, String title) {
        HomeRecFragment fragment = new HomeRecFragment();
        fragment.setArguments(buildArgs(index, bottomTitle, jumpUrl, type, title));
        fragment.getArguments().putInt("cid", cid);
        return fragment;
    }

    /**
     * Column variant: the presence of "col" alone switches onCreate into column mode, whatever
     * other arguments hold.
     */
    public static HomeRecFragment newInstance(int index, String bottomTitle, String jumpUrl, String type, String column, String title) {
        HomeRecFragment fragment = new HomeRecFragment();
        fragment.setArguments(buildArgs(index, bottomTitle, jumpUrl, type, title));
        fragment.getArguments().putString("col", column);
        return fragment;
    }

    private static Bundle buildArgs(int index, String bottomTitle, String jumpUrl, String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("bottom_title", bottomTitle);
        bundle.putString("jump_url", jumpUrl);
        bundle.putString("type", type);
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * The pager's card at this position may have changed: the new values are kept for the next
     * load.
     */
    public void updateArgs(int index, String bottomTitle, String jumpUrl, String type, int cid, String title) {
        // Only the fields change: nothing is reloaded here, and isColumn is left as it is, so the
        // new cid is used by the next loadCards.
        this.tabIndex = index;
        this.bottomTitle = bottomTitle;
        this.moreUrl = jumpUrl;
        this.type = type;
        this.cid = cid;
        // Kept in step with cid so code that reads channelId sees the new card.
        this.channelId = String.valueOf(cid);
        this.title = title;
    }

    /**
     * Read and cleared by startLoad; it has no effect until the page is next resumed or made
     * visible.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; a page built without them keeps defaults (index 0, cid 0,
        // not a column).
        Bundle args = getArguments();
        if (args != null) {
            tabIndex = args.getInt("index");
            bottomTitle = args.getString("bottom_title");
            moreUrl = args.getString("jump_url");
            type = args.getString("type");
            title = args.getString("title");
            if (args.containsKey("col")) {
                isColumn = true;
                channelId = args.getString("col");
            } else {
                cid = args.getInt("cid");
                channelId = String.valueOf(cid);
            }
        }
        // One AdService serves both fetching ads and reporting clicks.
        adListener = ServiceFactory.create(AdService.class);
        adReporter = adListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_home_rec_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecRecycleAdapter();
        mRecyclerView.setAdapter(adapter);
        // A recreated view has an empty adapter, so the next startLoad must run a full load again.
        dataRequested = false;
        // The scroll listener is where the 360 ad exposure check runs (see onRecScrolled).
        mRecyclerView.addOnScrollListener(new HomeRecScrollListener(this));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mErrorText.setText(getString(R.string.per_load_data));
        // The loading spinner animates only when the layout gives it an AnimationDrawable
        // background.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // The recommend page shows its cached copy until the network answers.
        if (tabIndex == 0 && !isColumn) {
            showCachedCard();
        }
    }

    /**
     * Fills the list from the disk cache so the recommend page is not blank while the network
     * answers; the loading panel is hidden only when the cached card has at least one box.
     */
    private void showCachedCard() {
        try {
            // A missing entry or unreadable JSON leaves the loading panel showing; exceptions are
            // reported and swallowed so a bad cache cannot stop the view from being built.
            Cache.Entry entry = AppContext.getInstance().getDiskCache().get(CACHE_KEY);
            if (entry != null && entry.data != null) {
                CardBean cached = AppContext.getInstance().getGson().fromJson(new String(entry.data), CardBean.class);
                if (cached != null && cached.getBoxes() != null && cached.getBoxes().size() > 0) {
                    mLoadingLayout.setVisibility(View.GONE);
                    adapter.setBoxes(cached.getBoxes());
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Together with setUserVisibleHint, this starts loading at whichever of the two events comes
     * last: resume while visible, or becoming visible while resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager pages are created before they are shown, so this waits for resume to avoid loading
        // pages the user never opens.
        if (isVisibleToUser && isResumed()) {
            startLoad();
        }
    }

    /**
     * The first call does a full load (ts 0) and drops any pending refresh request, since the full
     * load already brings fresh data; later calls reload only when needsRefresh was set.
     */
    private void startLoad() {
        if (!dataRequested) {
            dataRequested = true;
            needsRefresh = false;
            loadCards(0);
        } else if (needsRefresh) {
            needsRefresh = false;
            refresh();
        }
    }

    /**
     * Retry from the loading panel.
     */
    @OnClick(R.id.ll_loading)
    void OnClick(View view) {
        // The retry can be clicked before views are bound, hence the null check; the retry is
        // always a full load from ts 0.
        if (mErrorText != null) {
            mErrorText.setText(getString(R.string.per_load_data));
        }
        loadCards(0);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh asks only for content newer than lastTs.
        loadCards(lastTs);
    }

    /**
     * Scrolls to the top and reloads, asking only for what is newer than the last answer.
     */
    public void refresh() {
        // The view may be gone when this is called from outside, so it quietly does nothing.
        if (mRecyclerView == null || mSwipeRefreshLayout == null) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mSwipeRefreshLayout.setRefreshing(true);
        loadCards(lastTs);
    }

    /**
     * Sends one signed request and hands the parsed CardBean to CardLoadObserver. A ts of 0 means
     * a full load; any other value asks for newer content.
     */
    void loadCards(long ts) {
        // Without a network, no request is sent: the user is told, the refresh spinner stops and
        // the loading panel shows the network error text.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getContext(), "无法访问网络，请检查网络链接");
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mErrorText != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            return;
        }
        // The same millisecond timestamp is both sent and signed together with the API secret, so
        // signature and request agree.
        long time = System.currentTimeMillis();
        String sign = SignUtil.sign(time + StoragePaths.apiSecret);
        String version = String.valueOf(AppUtils.getVersionCode(getActivity()));
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        HomeApi2 api = ServiceFactory.create(HomeApi2.class);
        // Columns are fetched by channelId (the column key) and cards by the numeric cid; both
        // carry the platform, SDK level, app version code, operator type and the sign.
        Observable<okhttp3.ResponseBody> request = isColumn
                ? api.getColumn("Android", osVersion, version, time, ts, DeviceUtils.getOperatorType(), sign, channelId)
                : api.getCard("Android", osVersion, version, time, cid, ts, DeviceUtils.getOperatorType(), sign);
        // For a full load (ts 0) the request time is passed to the observer, otherwise 0; for
        // example loadCards(0) at time T passes T, while loadCards(lastTs) with a nonzero lastTs
        // passes 0.
        request.map(body -> ResponseParser.parseResponse(body, CardBean.class))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new CardLoadObserver(this, ts == 0 ? time : 0));
    }

    /**
     * A loaded 360 ad reports its exposure once, the first time its image is on screen.
     */
    static void onRecScrolled(HomeRecFragment fragment, RecyclerView recyclerView) {
        // getLocalVisibleRect is true once any part of the ad image is on screen, so the first
        // scroll that reveals it reports the exposure.
        if (fragment.nativeAd != null && fragment.adImageView != null && !fragment.adShowReported
                && fragment.adImageView.getLocalVisibleRect(new Rect())) {
            fragment.adShowReported = true;
            fragment.nativeAd.onAdShowed(fragment.adImageView);
        }
    }

    /**
     * Fetches one ad by slot id and source; the given observer gets the answer on the main thread.
     */
    private void requestAd(int pid, int from, io.reactivex.Observer observer) {
        adListener.getAd(String.valueOf(pid), from)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(observer);
    }

    /**
     * Opens the detail page of a video of a box.
     */
    void openVideo(VideoInfo video) {
        // Does nothing when there is no video or the fragment is detached, since an Intent needs
        // the activity.
        if (video == null || getActivity() == null) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "rec_video_click");
        Intent intent = new Intent(getActivity(), VideoDesActivity.class);
        // Id and index are passed as strings.
        intent.putExtra("id", video.getId() + "");
        intent.putExtra("index", video.getIndex() + "");
        startActivity(intent);
    }

    /**
     * The depot of this page's card, opened with every filter at "all".
     */
    void openDepot() {
        // Uses the numeric cid, so a column page opens the depot with whatever cid it holds.
        Intent intent = new Intent(getActivity(), VideoDepotActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("genres_key", "0");
        intent.putExtra("area_key", "全部");
        intent.putExtra("time_key", "全部");
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    static final int TYPE_BANNER = 0;
    static final int TYPE_TOOL = 1;
    static final int TYPE_VIDEO = 2;
    static final int TYPE_VIDEO_VERTICAL = 3;
    static final int TYPE_ADS = 4;
    static final int TYPE_GDT = 5;
    static final int TYPE_BAIDU = 6;
    static final int TYPE_MORE = 7;

    /**
     * The boxes of the card. The box type picks the row: "banner", "tool", "video", "video_v",
     * "ad" (ad source 0 or 1 with a slot, others GDT/360 or Baidu) and "more".
     */
    class RecRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each holder keeps a reference to its adapter and, through it, to the fragment.
         */
        final HomeRecFragment fragment = HomeRecFragment.this;
        private List<BoxInfo> boxes = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * do not reach the adapter; null gives an empty list.
         */
        public void setBoxes(List<BoxInfo> list) {
            boxes.clear();
            if (list != null) {
                boxes.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * A box with no type falls to the default video row. For "ad": source 0 or 1 with pid 5
         * gives TYPE_ADS, source 1 with pid 0 gives TYPE_BAIDU, source 3 gives TYPE_BAIDU, and
         * source 2 or any other source gives TYPE_GDT.
         */
        @Override
        public int getItemViewType(int position) {
            BoxInfo box = boxes.get(position);
            String boxType = box.getType() == null ? "" : box.getType();
            switch (boxType) {
                case "banner":
                    return TYPE_BANNER;
                case "tool":
                    return TYPE_TOOL;
                case "video_v":
                    return TYPE_VIDEO_VERTICAL;
                case "more":
                    return TYPE_MORE;
                case "ad":
                    switch (box.getFrom()) {
                        case 0:
                        case 1:
                            return box.getPid() > 0 ? TYPE_ADS : TYPE_BAIDU;
                        case 3:
                            return TYPE_BAIDU;
                        default:
                            return TYPE_GDT;
                    }
                default:
                    return TYPE_VIDEO;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_BANNER:
                    return new BannerHolder(inflater.inflate(R.layout.fg_rec_item_banner, parent, false));
                case TYPE_TOOL:
                    return new ToolHolder(inflater.inflate(R.layout.fg_rec_item_tool, parent, false));
                case TYPE_VIDEO_VERTICAL:
                    return new VideoVerticalHolder(inflater.inflate(R.layout.fg_rec_item_box_v, parent, false));
                case TYPE_ADS:
                    return new AdsHolder(inflater.inflate(R.layout.fg_rec_item_ad_big, parent, false));
                case TYPE_GDT:
                    return new GDTBanner(inflater.inflate(R.layout.fg_rec_item_gdt, parent, false));
                case TYPE_BAIDU:
                    return new BaiduBanner(inflater.inflate(R.layout.fg_rec_item_baidu, parent, false));
                case TYPE_MORE:
                    return new MoreHolder(inflater.inflate(R.layout.fg_rec_item_video_more, parent, false));
                default:
                    return new VideoHolder(inflater.inflate(R.layout.fg_rec_item_box, parent, false));
            }
        }

        /**
         * Tool and Baidu rows take no box data, so they are not bound here.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BoxInfo box = boxes.get(position);
            if (holder instanceof BannerHolder) {
                ((BannerHolder) holder).bind(box);
            } else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(box);
            } else if (holder instanceof VideoVerticalHolder) {
                ((VideoVerticalHolder) holder).bind(box);
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(box);
            } else if (holder instanceof GDTBanner) {
                ((GDTBanner) holder).bind(box);
            } else if (holder instanceof MoreHolder) {
                ((MoreHolder) holder).bind();
            }
        }

        @Override
        public int getItemCount() {
            return boxes.size();
        }

        /**
         * The banner pages: one page per video plus a copy of the last before the first and of
         * the first after the last, so the pager wraps round.
         */
        class BannerHolder extends RecyclerView.ViewHolder {
            /**
             * The banner's page list and title list are kept in the same order, so index i in one
             * matches index i in the other.
             */
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;
            @BindView(R.id.rec_banner_pager)
            ViewPager mPager;
            @BindView(R.id.rec_banner_title)
            TextView mTitle;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;
            List<VideoInfo> videos = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            private BoxInfo box;

            BannerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Two listeners: BannerPageChangeListener, and one that updates the caption to the
                // selected page.
                mPager.addOnPageChangeListener(new BannerPageChangeListener(this));
                mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        showTitle(position);
                    }
                });
            }

            /**
             * Rebinding the same BoxInfo instance keeps the pager and its current page as they
             * are; only a different box, such as one from a new answer, rebuilds the pages.
             */
            void bind(BoxInfo box) {
                if (this.box == box) {
                    return;
                }
                this.box = box;
                videos.clear();
                titles.clear();
                if (box.getVideos() != null) {
                    for (VideoInfo video : box.getVideos()) {
                        videos.add(video);
                        titles.add(video.getTitle());
                    }
                }
                mPager.setAdapter(new BannerPagerAdapter());
                // Starting at page 1 shows the first real video and leaves page 0, the copy of the
                // last video, to the left of it.
                if (videos.size() > 0) {
                    mPager.setCurrentItem(1, false);
                    showTitle(1);
                }
            }

            /**
             * Turns a pager page into a video index. For 3 videos, page 0 gives index 2 and page 1
             * gives index 0. Page 4 gives index 3, which is outside the titles, so the caption is
             * left as it was.
             */
            void showTitle(int page) {
                int pos = page - 1;
                if (pos < 0) {
                    pos = videos.size() - 1;
                }
                if (pos >= 0 && pos < titles.size()) {
                    mTitle.setText(titles.get(pos));
                }
            }

            /**
             * Fills an ad page: the app's own ad servers (source 1 or 3) by the box's slot, GDT
             * (source 2) by a native ad.
             */
            void loadAd(int position, ImageView imageView) {
                // position is a video index (not a pager page), as computed in instantiateItem.
                VideoInfo video = videos.get(position);
                // Source 2 loads a single GDT native ad for this page; the listener receives the
                // page's video, image and index.
                if (video.getFrom() == 2) {
                    if (getActivity() != null) {
                        NativeAD nativeAD = new NativeAD(getActivity(), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID",
                                new NativeAdLoadListener(this, video, imageView, position));
                        nativeAD.loadAD(1);
                    }
                } else if (box != null && box.getPid() > 0) {
                    // Any other source is fetched from AdService by the box's slot, and only when
                    // the box has one.
                    requestAd(box.getPid(), video.getFrom(), new BannerAdSubscriber(this, position, context, imageView));
                }
            }

            class BannerPagerAdapter extends PagerAdapter {
                @Override
                public int getCount() {
                    // Two extra pages when there are videos, so 3 videos give 5 pages; no videos
                    // give an empty pager.
                    return videos.size() > 0 ? videos.size() + 2 : 0;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int page) {
                    // Maps the page to a video with wrap-around. For 3 videos, pages 0 to 4 show
                    // videos 2, 0, 1, 2 and 0.
                    int pos = page - 1;
                    if (pos < 0) {
                        pos = videos.size() - 1;
                    } else if (pos >= videos.size()) {
                        pos = 0;
                    }
                    final VideoInfo video = videos.get(pos);
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                    // Source 0 is a plain video that opens its detail page.
                    if (video.getFrom() == 0) {
                        Glide.with(container.getContext()).load(video.getPic())
                                .placeholder(R.drawable.ic_pre_load_img)
                                .error(R.drawable.ic_pre_load_img)
                                .centerCrop()
                                .into(imageView);
                        imageView.setOnClickListener(v -> openVideo(video));
                    } else if (!TextUtils.isEmpty(video.getAdsImgUrl())) {
                        // An ad that already carries its image is shown straight away and opens
                        // through openAd on click.
                        Glide.with(container.getContext()).load(video.getAdsImgUrl()).into(imageView);
                        imageView.setOnClickListener(v -> openAd(video.getAdsGp(), video.getAdsImgId(), video.getFrom(),
                                video.getAdsUrl(), video.getDownloadUrl()));
                    } else {
                        // An ad without an image is fetched now and drawn into this page's image
                        // later.
                        loadAd(pos, imageView);
                    }
                    return imageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            }
        }

        /**
         * The shortcut row: the depot, the topics, the VIP channels, live TV, a themed column and
         * the rankings.
         */
        class ToolHolder extends RecyclerView.ViewHolder {
            /**
             * Each button opens its screen; the depot button goes through openDepot, and every
             * other button builds an Intent first.
             */
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;

            ToolHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.rec_tool_depot, R.id.rec_tool_subject, R.id.rec_tool_vip, R.id.rec_tool_tv, R.id.rec_tool_column,
                R.id.rec_tool_rank})
            void OnClick(View view) {
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.rec_tool_depot:
                        openDepot();
                        return;
                    case R.id.rec_tool_subject:
                        intent = new Intent(getActivity(), SubjectActivity.class);
                        break;
                    case R.id.rec_tool_vip:
                        intent = new Intent(getActivity(), VipActivity.class);
                        break;
                    case R.id.rec_tool_tv:
                        intent = new Intent(getActivity(), TVActivity.class);
                        break;
                    case R.id.rec_tool_column:
                        intent = new Intent(getActivity(), ManMovieActivity.class);
                        intent.putExtra("col", "man");
                        intent.putExtra("title", "男人影院");
                        break;
                    case R.id.rec_tool_rank:
                        intent = new Intent(getActivity(), RankActivity.class);
                        break;
                }
                // Only an id that matched a case creates an Intent, so any other id does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }

        /**
         * A box of videos shown a page of cells at a time: a cell opens its video, the title's
         * "more" opens the card's depot, "change" shows the next page. Each subclass's binding
         * fills the cells.
         */
        abstract class BoxHolder extends RecyclerView.ViewHolder {
            /**
             * Holds the box's paging state; the subclass binding supplies the cells, images and
             * titles arrays, all in the same order.
             */
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;
            @BindView(R.id.fg_rec_tab_title)
            TextView mTitle;
            ImageView[] images;
            TextView[] titles;
            View[] cells;
            BoxInfo box;
            /**
             * Index of the first video shown in the cells; it goes back to 0 when a different box
             * is bound.
             */
            int offset;

            BoxHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Cell i shows video offset + i. Cells past the end of the list are made INVISIBLE
             * instead of GONE, so the layout keeps its size. For 14 videos, 6 cells and offset 12,
             * cells 0 and 1 show videos 12 and 13 and the other four are hidden.
             */
            void bind(BoxInfo box) {
                if (this.box != box) {
                    offset = 0;
                }
                this.box = box;
                mTitle.setText(box.getTitle());
                List<VideoInfo> videos = box.getVideos() == null ? Collections.<VideoInfo>emptyList() : box.getVideos();
                for (int i = 0; i < cells.length; i++) {
                    int index = offset + i;
                    if (index < videos.size()) {
                        cells[i].setVisibility(View.VISIBLE);
                        showVideo(i, videos.get(index));
                    } else {
                        cells[i].setVisibility(View.INVISIBLE);
                    }
                }
            }

            /**
             * Subclasses add fields on top of the title and poster filled here.
             */
            void showVideo(int cell, VideoInfo video) {
                titles[cell].setText(video.getTitle());
                Glide.with(itemView.getContext()).load(video.getPic())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .error(R.drawable.ic_pre_load_img)
                        .centerCrop()
                        .into(images[cell]);
            }

            /**
             * A video cell: opens its video.
             */
            void OnClick(View view) {
                // Finds which cell was clicked and opens the video at the current offset, checking
                // the index so a hidden cell opens nothing.
                for (int i = 0; i < cells.length; i++) {
                    if (cells[i] == view && box != null && box.getVideos() != null && offset + i < box.getVideos().size()) {
                        openVideo(box.getVideos().get(offset + i));
                        return;
                    }
                }
            }

            /**
             * The title bar's "more" and the "change" button.
             */
            void onClick(View view) {
                if (view.getId() == R.id.rec_box_change) {
                    int size = box == null || box.getVideos() == null ? 0 : box.getVideos().size();
                    // Moves to the next page of cells, and back to 0 when the next page would
                    // start past the end. With 14 videos and 6 cells, offset goes 0, 6, 12, then
                    // 0.
                    offset = offset + cells.length < size ? offset + cells.length : 0;
                    bind(box);
                } else {
                    openDepot();
                }
            }
        }

        /**
         * A box of up to six videos with their descriptions.
         */
        class VideoHolder extends BoxHolder {
            /**
             * One description view per cell, in the same order as the cells.
             */
            TextView[] descriptions;

            VideoHolder(View itemView) {
                super(itemView);
            }

            @Override
            void showVideo(int cell, VideoInfo video) {
                super.showVideo(cell, video);
                descriptions[cell].setText(video.getDes());
            }
        }

        /**
         * A box of one large video over six posters.
         */
        class VideoVerticalHolder extends BoxHolder {
            VideoVerticalHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * An ad of the app's own ad servers, fetched by the box's slot.
         */
        class AdsHolder extends RecyclerView.ViewHolder {
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            private BoxInfo box;

            AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * A box that already carries an image shows it with its title. Otherwise a placeholder
             * is shown, and the ad is fetched by the box's slot and source.
             */
            void bind(BoxInfo box) {
                this.box = box;
                if (!TextUtils.isEmpty(box.getPic())) {
                    Glide.with(itemView.getContext()).load(box.getPic())
                            .placeholder(R.drawable.image_ad_placeholder)
                            .error(R.drawable.image_ad_placeholder)
                            .centerCrop()
                            .into(iv_ad_big);
                    tv_ad_title.setText(box.getAdTitle());
                } else {
                    Glide.with(itemView.getContext()).load(R.drawable.image_ad_placeholder).centerCrop().into(iv_ad_big);
                    requestAd(box.getPid(), box.getFrom(), new AdResultObserver(this, box));
                }
            }

            /**
             * The click goes through openAd, which acts only when the box holds a gp, an image id
             * and a url.
             */
            void OnClick(View view) {
                if (box != null) {
                    openAd(box.getAdsGp(), box.getAdsImgId(), box.getFrom(), box.getAdsUrl(), box.getAdDownloadUrl());
                }
            }
        }

        /**
         * A GDT express ad (source 2) or a 360 native ad (other sources) in one row.
         */
        class GDTBanner extends RecyclerView.ViewHolder {
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;
            @BindView(R.id.native_outer_view)
            FrameLayout native_outer_view;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.iv_ad_360_pic)
            ImageView iv_ad_360_pic;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            private BoxInfo box;
            /**
             * A single helper per row, used for both the express ad and the native ad.
             */
            private final NativeAdHelper adHelper = new NativeAdHelper();

            GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Rebinding the same box does not load the ad again; a different box clears the
             * container first so the old ad's views do not stay.
             */
            void bind(BoxInfo box) {
                if (this.box == box) {
                    return;
                }
                this.box = box;
                native_outer_view.removeAllViews();
                // Source 2 loads a GDT express ad into the container. Other sources load a native
                // ad by the box's pid, which needs an attached activity.
                if (box.getFrom() == 2) {
                    adHelper.loadExpressAdForType("YOUR_GDT_POS_ID", 3, native_outer_view, new GDTBannerAdListener(this));
                } else if (getActivity() != null) {
                    adHelper.loadNativeAd(getActivity(), String.valueOf(box.getPid()), iv_ad_tag, native_outer_view,
                            tv_ad_title, new RecBannerAdListener(this));
                }
            }

            /**
             * Forwards the click to the fragment's last 360 native ad, which all rows share
             * through the nativeAd field.
             */
            void clickItem(View view) {
                if (nativeAd != null && getActivity() != null) {
                    nativeAd.onAdClick(getActivity(), view);
                }
            }
        }

        class BaiduBanner extends RecyclerView.ViewHolder {
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;

            BaiduBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Only logs the click event.
             */
            void clickItem(View view) {
                MobclickAgent.onEvent(getContext(), "rec_baidu_click");
            }
        }

        /**
         * The last row when the card has a bottom link: opens it under the bottom title.
         */
        class MoreHolder extends RecyclerView.ViewHolder {
            final RecRecycleAdapter adapter = RecRecycleAdapter.this;
            @BindView(R.id.fg_home_item_more_text)
            TextView mMore;

            MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind() {
                mMore.setVisibility(View.VISIBLE);
                // An empty bottom title falls back to the app name.
                mMore.setText(TextUtils.isEmpty(bottomTitle) ? getString(R.string.app_name) : bottomTitle);
            }

            /**
             * Opens the bottom link in a web page only when a link is set and the fragment is
             * attached.
             */
            void OnClick() {
                if (!TextUtils.isEmpty(moreUrl) && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", moreUrl);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * An own-server ad opens only with its gp, image id and url; the click is reported first.
     */
    void openAd(String gp, int imgId, int from, String url, String downloadUrl) {
        // Without all three of gp, a positive image id and a url, the click does nothing and is
        // not reported.
        if (!TextUtils.isEmpty(gp) && imgId > 0 && !TextUtils.isEmpty(url)) {
            if (adReporter != null) {
                adReporter.reportClick(gp, imgId, from);
            }
            // The download url is passed along with the url to AppUtils.openUrlOrDownload.
            AppUtils.openUrlOrDownload(url, downloadUrl);
        }
    }
}
