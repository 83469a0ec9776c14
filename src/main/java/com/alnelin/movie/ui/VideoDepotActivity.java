/*
 * Lists a card's videos in a three-column grid headed by genre, area and year filter rows, loading
 * later pages when the list asks for more and starting over on pull-to-refresh. initView reads the
 * card id and starting filters from the intent and runs a loader, given the activity, on an IO
 * thread. Back on the main thread the top bar is built and page 1 requested, even when the loader
 * fails. loadPage requests a page with the filters and card id, and the answer goes to an observer
 * given the activity. DepotAdapter.setItems replaces the videos unless loadingMore is set, and
 * appends them when it is.
 */
package com.alnelin.movie.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnelin.AdService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.depot.Depot;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.db.bean.CardInfo;
import com.alnelin.movie.db.help.CardHelp;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The video depot of a home card: a grid of videos filtered by genre, area and year, page by
 * page. The filter rows head the list and come back as a sliding bar at the top once the list is
 * scrolled. Genres are sent by key ("0" = all), areas and years by their name ("全部" = all).
 */
public class VideoDepotActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {

    @BindView(R.id.depot_recycle_view)
    XRecycleView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.depot_tab_menu)
    LinearLayout mMenuLayout;
    @BindView(R.id.depot_tab_genres_scroll)
    HorizontalScrollView mGenresMenuRecycle;
    @BindView(R.id.depot_tab_area_scroll)
    HorizontalScrollView mAreaMenuRecycle;
    @BindView(R.id.depot_tab_time_scroll)
    HorizontalScrollView mTimeMenuRecycle;
    @BindView(R.id.depot_genres_layout)
    LinearLayout mGenresMenuLayout;
    @BindView(R.id.depot_area_layout)
    LinearLayout mAreaMenuLayout;
    @BindView(R.id.depot_time_layout)
    LinearLayout mTimeMenuLayout;
    @BindView(R.id.menu_info_text)
    TextView mMenuInfo;
    @BindView(R.id.menu_info_layout)
    RelativeLayout mMenuInfoLayout;
    @BindView(R.id.tv_web_title)
    TextView mTitleView;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    DepotAdapter adapter;
    ObjectAnimator menuAnimator;

    /**
     * Index of the opened card among the stored cards, -1 when it is not there.
     */
    int cardIndex = -1;
    /**
     * The card id the depot is filtered within.
     */
    int cid;
    /**
     * The defaults select every genre, area and year; initView replaces each with a non-empty
     * intent extra.
     */
    String selectedGenreKey = "0";
    /**
     * Name of the genre whose key matches selectedGenreKey, set while the top bar is built; null
     * if no listed genre matches.
     */
    String selectedGenreName;
    String selectedArea = "全部";
    String selectedTime = "全部";

    /**
     * Filter choices for the three rows. Both the top bar and the menu row are built from these
     * lists, and an empty list gives an empty row.
     */
    List<Depot.Item> genresList = new ArrayList<>();
    List<Depot.Item> areaList = new ArrayList<>();
    List<Depot.Item> timeList = new ArrayList<>();

    /**
     * Filter views by key: the top bar's (genreViews, areaViews, timeViews) and those of the menu
     * row heading the list (selectedGenreViews, selectedAreaViews, timeMenuViews).
     */
    Map<String, View> genreViews = new HashMap<>();
    Map<String, View> areaViews = new HashMap<>();
    Map<String, View> timeViews = new HashMap<>();
    Map<String, View> selectedGenreViews = new HashMap<>();
    Map<String, View> selectedAreaViews = new HashMap<>();
    Map<String, View> timeMenuViews = new HashMap<>();

    /**
     * The videos shown; the adapter adds the menu row before them.
     */
    List<SjVideo> items = new ArrayList<>();
    /**
     * The last page answer; onLoadMore reads its current page and does nothing while it is null.
     */
    SjList videoList;
    /**
     * The hot ad settings from the shared control info; null when none is loaded.
     */
    AdsInfo topAd;
    /**
     * Set by whichever ad row last fetched by pid, and shared by all ad rows; clicks are only
     * reported once it exists.
     */
    AdService adCallback;

    /**
     * Set by loadPage when a request goes out; onLoadMore refuses to start another request while
     * it is true.
     */
    boolean loading = false;
    /**
     * True while a later page is on its way; it makes setItems append instead of replace.
     */
    boolean loadingMore = false;
    /**
     * Once set, it stops onLoadMore from asking for pages until onRefresh clears it.
     */
    boolean noMoreData = false;
    boolean forceRefresh = false;
    /**
     * True when the last filter choice was made in the top bar, so the menu row scrolls to it.
     */
    boolean fromMenu = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_depot;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Is -1 when the extra is absent; the value goes as it is to the card search and to every
        // page request.
        cid = intent.getIntExtra("cid", -1);
        String title = intent.getStringExtra("title");
        // An extra overrides its default only when present and non-empty; for example, an empty
        // area_key keeps the all-areas default.
        if (intent.hasExtra("genres_key") && !TextUtils.isEmpty(intent.getStringExtra("genres_key"))) {
            selectedGenreKey = intent.getStringExtra("genres_key");
        }
        if (intent.hasExtra("area_key") && !TextUtils.isEmpty(intent.getStringExtra("area_key"))) {
            selectedArea = intent.getStringExtra("area_key");
        }
        if (intent.hasExtra("time_key") && !TextUtils.isEmpty(intent.getStringExtra("time_key"))) {
            selectedTime = intent.getStringExtra("time_key");
        }
        mTitleView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        // Finds the first stored card with this cid that has a depot; a null list skips the loop
        // and leaves cardIndex at -1.
        List<CardInfo> cards = CardHelp.HELP.loadAll();
        for (int i = 0; cards != null && i < cards.size(); i++) {
            if (cards.get(i).getCid() == cid && cards.get(i).getDepot() != null) {
                cardIndex = i;
                break;
            }
        }
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            topAd = controlInfo.getHot();
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new DepotAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new DepotSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this);
        recyclerView.addOnScrollListener(new DepotScrollListener(this));
        // INVISIBLE rather than GONE keeps the bar measured, so its height is available when
        // onClick slides it in from minus that height.
        mMenuLayout.setVisibility(View.INVISIBLE);
        showLoadingPanel();

        // Loaded filter lists appear in two places: the top bar is rebuilt here, and
        // notifyDataSetChanged rebinds the menu row at position 0. Page 1 is requested only after
        // that; on error it is requested with whatever lists and default filters are in place.
        Observable.create(new DepotDataLoader(this))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(value -> {
                    buildTopMenu();
                    adapter.notifyDataSetChanged();
                    loadPage(1);
                }, throwable -> loadPage(1));
        MobclickAgent.onEvent(this, "depot_visible");
    }

    private void showLoadingPanel() {
        mLoadingView.setVisibility(View.VISIBLE);
        // Starts the animation only if the background is still an AnimationDrawable.
        Drawable drawable = mLaodImg.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        mLoadText.setText(getString(R.string.per_load_data));
    }

    /**
     * Fills the top bar's three rows with the card's filters.
     */
    private void buildTopMenu() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Old views and map entries are removed first, so repeated calls do not stack duplicate
        // filters.
        mGenresMenuLayout.removeAllViews();
        genreViews.clear();
        for (Depot.Item item : genresList) {
            TextView view = newFilterView(inflater, mGenresMenuLayout, item.getName());
            // The tag carries the genre key the click listener needs, since genres are sent by key
            // while the text shows the name.
            view.setTag(R.id.genres_key, item.getKey());
            view.setOnClickListener(new GenresMenuClickListener(this));
            genreViews.put(item.getKey(), view);
            if (item.getKey().equals(selectedGenreKey)) {
                view.setSelected(true);
                selectedGenreName = item.getName();
                // Runs after the next layout pass, when the selected view has its position within
                // the scrolling row.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new GenresScrollOnLayoutListener(this, view));
            }
        }
        mAreaMenuLayout.removeAllViews();
        areaViews.clear();
        for (Depot.Item item : areaList) {
            TextView view = newFilterView(inflater, mAreaMenuLayout, item.getName());
            view.setOnClickListener(new AreaMenuClickListener(this));
            // Areas and years are keyed by name, which is the value sent for them; two items with
            // the same name leave only the later view in the map.
            areaViews.put(item.getName(), view);
            if (item.getName().equals(selectedArea)) {
                view.setSelected(true);
                view.getViewTreeObserver().addOnGlobalLayoutListener(new AreaScrollOnLayoutListener(this, view));
            }
        }
        mTimeMenuLayout.removeAllViews();
        timeViews.clear();
        for (Depot.Item item : timeList) {
            TextView view = newFilterView(inflater, mTimeMenuLayout, item.getName());
            view.setOnClickListener(new DepotTimeMenuClickListener(this));
            timeViews.put(item.getName(), view);
            if (item.getName().equals(selectedTime)) {
                view.setSelected(true);
                view.getViewTreeObserver().addOnGlobalLayoutListener(new DepotTimeMenuLayoutListener(this, view));
            }
        }
    }

    static TextView newFilterView(LayoutInflater inflater, LinearLayout parent, String name) {
        // Inflated against the parent for its layout params but not attached, then added at the
        // end, so the views appear in list order.
        TextView view = (TextView) inflater.inflate(R.layout.item_depot_menu_text, parent, false);
        view.setText(name);
        parent.addView(view);
        return view;
    }

    /**
     * Asks for one page with the current filters. Page 1 replaces the list; a later page is
     * appended (loadingMore).
     */
    void loadPage(int page) {
        // Offline: the spinner and load-more footer stop, and loadingMore is cleared so a later
        // page 1 replaces the list. The empty panel shows, and loading is not touched.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, getString(R.string.network_error_pop));
            swipeRefreshLayout.setRefreshing(false);
            loadingMore = false;
            recyclerView.setLoadMore(false);
            showEmpty();
            return;
        }
        loading = true;
        // The request runs on an IO thread; the observer, which is given the activity, runs on the
        // main thread.
        ServiceFactory.create(VideoApiService.class)
                .getSubjects(this, selectedGenreKey, selectedArea, selectedTime, cid, page)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VideoDepotObserver(this));
    }

    @Override
    public void onRefresh() {
        // Clearing noMoreData and loadingMore makes the page-1 answer replace the list and lets
        // paging start again.
        forceRefresh = false;
        noMoreData = false;
        loadingMore = false;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        if (loading || loadingMore || noMoreData || videoList == null) {
            return;
        }
        loadingMore = true;
        recyclerView.setLoadMore(true);
        // For example, after page 2 current_page is 2, so page 3 is requested.
        loadPage(videoList.getCurrent_page() + 1);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // mLoadingView is null when views are not bound; the check skips the panel then.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    void showContent() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    void showEmpty() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            // Swaps the animated background for a fixed 48 dp icon, converted to pixels for the
            // device.
            mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
            mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(this, 48);
            mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(this, 48);
            mLaodImg.requestLayout();
            mLoadText.setText(getString(R.string.data_empty_pop));
        }
    }

    @OnClick({R.id.menu_info_layout, R.id.iv_find, R.id.tool_bar_arrow})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_info_layout:
                // Slides the filter bar back in from the top.
                if (menuAnimator != null && menuAnimator.isRunning()) {
                    // A running slide is cancelled, so two animators never drive translationY at
                    // once.
                    menuAnimator.cancel();
                }
                mMenuLayout.setVisibility(View.VISIBLE);
                // The tapped info layout is hidden while the bar is shown.
                mMenuInfoLayout.setVisibility(View.INVISIBLE);
                // Starts one bar height above its place, for example -150 to 0 for a 150 px bar,
                // over 300 ms while easing out.
                menuAnimator = ObjectAnimator.ofFloat(mMenuLayout, "translationY", -mMenuLayout.getMeasuredHeight(), 0);
                menuAnimator.setDuration(300);
                menuAnimator.setInterpolator(new FastOutSlowInInterpolator());
                menuAnimator.start();
                break;
            case R.id.iv_find:
                MobclickAgent.onEvent(this, "search_lyt");
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tool_bar_arrow:
                finish();
                break;
        }
    }

    /**
     * Position 0 is the filter row (type 1); the videos follow, each one span (type 0), with the
     * ad rows (type 107) across the grid.
     */
    class DepotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final VideoDepotActivity activity = VideoDepotActivity.this;

        /**
         * Page 1 (or a new filter) replaces the videos; a later page is appended.
         */
        public void setItems(List<SjVideo> list) {
            // Page 1 or a refresh clears the list first; a null list leaves it empty or unchanged,
            // but notifyDataSetChanged still runs.
            if (!loadingMore) {
                items.clear();
            }
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
            // The items list itself is passed to a subscriber given the activity; with no
            // scheduler, it is delivered on the calling thread before setItems returns.
            Flowable.just(items).subscribe(new DepotRefreshSubscriber(activity));
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the menu row; position n shows items[n-1], so position 5 shows
            // items[4]. Any item type except 107 is drawn as a video.
            if (position == 0) {
                return 1;
            }
            SjVideo video = items.get(position - 1);
            return video.getType() == 107 ? 107 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 1:
                    return new MenuHolder(inflater.inflate(R.layout.item_depot_menu, parent, false));
                case 107:
                    return new AdsHolder(inflater.inflate(R.layout.fg_rec_item_ads, parent, false));
                default:
                    return new VideoHolder(inflater.inflate(R.layout.item_depot_video, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MenuHolder) {
                ((MenuHolder) holder).bind();
            } else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(items.get(position - 1));
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(items.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            // One more than the number of videos, so the menu row is there even when there are
            // none.
            return items.size() + 1;
        }

        /**
         * The three filter rows heading the list.
         */
        class MenuHolder extends RecyclerView.ViewHolder {
            final DepotAdapter adapter = DepotAdapter.this;
            @BindView(R.id.depot_tab_genres_scroll)
            HorizontalScrollView mGenresScrollLayout;
            @BindView(R.id.depot_tab_area_scroll)
            HorizontalScrollView mAreaScrollLayout;
            @BindView(R.id.depot_tab_time_scroll)
            HorizontalScrollView mTimeScrollLayout;
            @BindView(R.id.depot_genres_layout)
            LinearLayout mGenresLayout;
            @BindView(R.id.depot_area_layout)
            LinearLayout mAreaLayout;
            @BindView(R.id.depot_time_layout)
            LinearLayout mTimeLayout;

            MenuHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Runs on every bind: the three rows are rebuilt from the lists, with their own maps
             * and click listeners, separate from the top bar's.
             */
            void bind() {
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                mGenresLayout.removeAllViews();
                selectedGenreViews.clear();
                for (Depot.Item item : genresList) {
                    TextView view = newFilterView(inflater, mGenresLayout, item.getName());
                    view.setTag(R.id.genres_key, item.getKey());
                    view.setOnClickListener(new GenresMenuClickListener2(this));
                    selectedGenreViews.put(item.getKey(), view);
                    if (item.getKey().equals(selectedGenreKey)) {
                        view.setSelected(true);
                        // As in the top bar, the selected view goes to a global-layout listener
                        // that acts on it once it is laid out.
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new GenresMenuLayoutListener(this, view));
                    }
                }
                mAreaLayout.removeAllViews();
                selectedAreaViews.clear();
                for (Depot.Item item : areaList) {
                    TextView view = newFilterView(inflater, mAreaLayout, item.getName());
                    view.setOnClickListener(new AreaMenuClickListener2(this));
                    selectedAreaViews.put(item.getName(), view);
                    if (item.getName().equals(selectedArea)) {
                        view.setSelected(true);
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new AreaMenuLayoutListener(this, view));
                    }
                }
                mTimeLayout.removeAllViews();
                timeMenuViews.clear();
                for (Depot.Item item : timeList) {
                    TextView view = newFilterView(inflater, mTimeLayout, item.getName());
                    view.setOnClickListener(new TimeMenuClickListener(this));
                    timeMenuViews.put(item.getName(), view);
                    if (item.getName().equals(selectedTime)) {
                        view.setSelected(true);
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new TimeMenuLayoutListener(this, view));
                    }
                }
            }
        }

        class VideoHolder extends RecyclerView.ViewHolder {
            final DepotAdapter adapter = DepotAdapter.this;
            @BindView(R.id.fg_subject_item_view)
            ImageView mImage;
            @BindView(R.id.fg_subject_item_text)
            TextView mTitle;
            SjVideo video;

            VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The click listener is given this holder, whose video field bind sets to the
                // row's item.
                itemView.setOnClickListener(new VideoClickListener(this, DepotAdapter.this));
            }

            void bind(SjVideo video) {
                this.video = video;
                mTitle.setText(video.getTitle());
                Glide.with(itemView.getContext()).load(video.getImg_url())
                        .placeholder(R.drawable.ic_pre_load_img)
                        .error(R.drawable.ic_pre_load_img)
                        .centerCrop()
                        .into(mImage);
            }
        }

        /**
         * An ad of the app's own ad servers, fetched by the top ad's slot.
         */
        class AdsHolder extends RecyclerView.ViewHolder {
            final DepotAdapter adapter = DepotAdapter.this;
            @BindView(R.id.rec_item_ads_view)
            ImageView mAdsView;
            private SjVideo video;

            AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(SjVideo video) {
                this.video = video;
                if (!TextUtils.isEmpty(video.getAdsImgUrl())) {
                    // Loads through the application context, so Glide ties the request to the
                    // app's lifetime instead of this activity's.
                    Glide.with(getApplicationContext()).load(video.getAdsImgUrl())
                            .placeholder(R.drawable.image_ad_placeholder)
                            .error(R.drawable.image_ad_placeholder)
                            .centerCrop()
                            .into(mAdsView);
                } else if (video.getPid() > 0) {
                    // Replaces the shared adCallback each time, so the last fetching row owns it.
                    adCallback = ServiceFactory.create(AdService.class);
                    // The answer goes to an observer given this holder and the item.
                    adCallback.getAd(String.valueOf(video.getPid()), video.getAdsFrom())
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new DepotAdObserver(this, video));
                }
            }

            void OnClick(View view) {
                // Only items with a group, an image id above 0 and a url react to taps. The click
                // is reported first when adCallback exists, then the url or download opens.
                if (video != null && !TextUtils.isEmpty(video.getAdsGp()) && video.getAdsImgId() > 0
                        && !TextUtils.isEmpty(video.getAdsUrl())) {
                    if (adCallback != null) {
                        adCallback.reportClick(video.getAdsGp(), video.getAdsImgId(), video.getAdsFrom());
                    }
                    AppUtils.openUrlOrDownload(video.getAdsUrl(), video.getAdDownloadUrl());
                }
            }
        }
    }
}
