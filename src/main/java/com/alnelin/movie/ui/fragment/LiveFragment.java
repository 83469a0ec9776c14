/*
 * Shows live channels in a two-column grid mixed with title and ad rows, backed by a LiveApi list
 * fetch. initData builds the list, shows the loading view, and reads ad settings into adsInfo and
 * liveType. It then starts the fetch on the I/O scheduler and subscribes LiveDataObserver on the
 * main thread. Swipe-to-refresh and a tap on the loading view both rerun that fetch, while tapping
 * a channel requests its stream through LiveVideoObserver. Ad rows read the fragment-wide adsInfo
 * and adInfo, so loadControlInfo must run before any row binds.
 */
package com.alnelin.movie.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alnelin.LiveApi;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.live.LiveBean;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.ColorUtils;
import com.alnelin.movie.util.DividerDecoration;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private static AppLogger logger = new AppLogger(LiveFragment.class);

    @BindView(R.id.subject_detail_layout)
    XRecycleView xRecycleView;

    @BindView(R.id.tv_web_title)
    TextView mTitle;

    @BindView(R.id.iv_back)
    ImageView mBack;

    @BindView(R.id.iv_loading)
    ImageView mLaodImg;

    @BindView(R.id.tv_loading_name)
    TextView mLoadText;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_share)
    ImageView mShare;

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;

    /**
     * Captured in onAttach; AdsHolder uses it as the Glide context for ad images.
     */
    Activity activity;

    LiveAdapter adapter;

    /**
     * Ad settings for this screen, taken from the app-wide ControlInfo; stays null when no config
     * is present, and AdsHolder and GDTBanner read it when binding.
     */
    AdsInfo adsInfo;
    /**
     * Set by loadControlInfo. Its values 2, 3 and 4 match the ad view types in createHolder, and
     * it stays 0 when no config is found.
     */
    int liveType;

    AdService adService;

    /**
     * One ad shared by all AdsHolder rows: once set, each ad row shows it instead of requesting
     * its own.
     */
    AdInfo adInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fg_live_layout;
    }

    @Override
    protected void initData() {
        // Must exist before any row binds, since AdsHolder loads and reports ads through it.
        adService = ServiceFactory.create(AdService.class);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        xRecycleView.setItemAnimator(new DefaultItemAnimator() );
        // Two columns. When the adapter attaches, it installs LiveSpanSizeLookup on this manager,
        // which works only because a GridLayoutManager is set here before setAdapter.
        xRecycleView.setLayoutManager( new GridLayoutManager(getActivity(), 2,GridLayoutManager.VERTICAL,false));
        final DividerDecoration decoration = new LiveTitleFilter(LiveFragment.this,getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ColorUtils.getDrawable(getContext(), R.drawable.ic_divider_horizontial_line_1dp));
        xRecycleView.addItemDecoration(decoration);
        adapter = new LiveAdapter();
        xRecycleView.setAdapter(adapter);
        // The loading view stays up until something hides it; list data arrives asynchronously.
        showLoading("数据加载中");
        // Runs before the fetch so adsInfo is ready by the time ad rows bind.
        loadControlInfo();
        loadLiveData();
    }

    /**
     * Maps the live ad config to liveType: from 0 or 1 with a positive pid gives 2, from 3 gives
     * 4, and anything else gives 3. For example, from=1 with pid=0 fails the first test and, not
     * being 3, yields 3.
     */
    private void loadControlInfo() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (null != controlInfo) {
            adsInfo = controlInfo.getLive();
            if (null != adsInfo) {
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
                    liveType = 2;
                } else if (adsInfo.getFrom() == 3) {
                    liveType = 4;
                } else {
                    liveType = 3;
                }
            }
        }
    }

    /**
     * Shared by all instances and replaced with a fresh LiveApi on each list or stream request.
     */
    private static LiveApi liveService;

    /**
     * The loading view doubles as a retry button; offline taps only show a toast and leave the
     * view as it is.
     */
    @OnClick(R.id.ll_loading)
    void reLoad(View view) {
        switch (view.getId()) {
            case R.id.ll_loading:
                if (NetworkUtils.isNetworkConnected(getActivity())) {
                    loadLiveData();
                } else {
                    ToastUtils.showToast(getActivity(), "网络连接不可用");
                }
                break;
            default:
                break;
        }

    }

    private void loadLiveData() {
        // Offline: keep the loading view up with a retry tip instead of making a request.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            showLoading("网络未连接，点击重试");
            return;
        }
        liveService = ServiceFactory.create(LiveApi.class);
        // The request runs on the I/O scheduler, and LiveDataObserver receives results on the main
        // thread, where views may be touched.
        liveService.fetchLiveList(getActivity()).
                subscribeOn(IoScheduler.io()).
                observeOn(MainScheduler.mainThread()).
                subscribe(new LiveDataObserver(this));

    }

    /**
     * Does nothing while mLoadingView is null. Otherwise it shows the view, starts the image's
     * animation when its background is an AnimationDrawable, and sets the tip text.
     */
    final void showLoading(String tip) {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
            Drawable drawable = mLaodImg.getBackground();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            }
            mLoadText.setText(tip);
        }
    }

    /**
     * Hides the host's "parsing" tip once a channel's stream request has finished.
     */
    void finishLoading() {
        android.support.v4.app.FragmentActivity host = getActivity();
        // getActivity returns null once detached, which fails this instanceof check, so nothing is
        // posted.
        if (host instanceof com.alnelin.movie.ui.BaseActivity) {
            host.runOnUiThread(new BaseFragmentShowRunnable(this, host));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the view's layout space reserved.
     */
    final void hideLoading() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Adapter over LiveBean rows, where each bean's type picks one of five holder kinds.
     */
    class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LiveFragment fragment = LiveFragment.this;

        /**
         * Owned by the adapter; setItems copies entries into it, so later changes to the caller's
         * list don't change the rows.
         */
        private List<LiveBean> items;

        public LiveAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each holder createHolder builds extends LiveItemHolder, so the cast holds for those
            // types.
            LiveItemHolder h = (LiveItemHolder)holder;
            bindHolder(h, position);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Assumes the grid manager from initData, which is already set when the adapter
            // attaches.
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new LiveSpanSizeLookup(this, manager));
        }

        /**
         * Maps view type to layout and holder: 0 channel, 1 title, 2 AdsHolder, 3 GDTBanner, 4
         * BaiduBanner. Types 2 and 4 share the item_main_big_ad layout, and any other type returns
         * null.
         */
        public LiveItemHolder createHolder(ViewGroup parent, int viewType) {
            LiveItemHolder holder = null;
            View itemView = null;
            switch (viewType) {
                case 0:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_video_layout, parent, false);
                    holder = new LiveHolder(itemView);
                    break;
                case 1:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_title_layout, parent, false);
                    holder = new TitleHolder(itemView);
                    break;
                case 2:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                    holder = new AdsHolder(itemView);
                    break;
                case 3:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_big_ad, parent, false);
                    holder = new GDTBanner(itemView);
                    break;

                case 4:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                    holder = new BaiduBanner(itemView);
                    break;

                default:
                    break;
            }
            return holder;
        }

        public void bindHolder(LiveItemHolder holder, int pos) {
            holder.bind(items.get(pos));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<LiveBean> newItems) {
            // Clear then addAll replaces every row; notifyDataSetChanged then rebinds the visible
            // ones.
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }


        @Override
        public int getItemViewType(int position) {
            LiveBean bean = items.get(position);
            // A null entry is treated as type 0, a channel row.
            return bean != null ? bean.getType() : 0;
        }

        /**
         * Common base so onBindViewHolder can call bind without knowing the row kind.
         */
        abstract class LiveItemHolder extends RecyclerView.ViewHolder {

            public LiveItemHolder(View itemView) {
                super(itemView);
            }

            abstract void bind(LiveBean bean);

        }

        class LiveHolder extends LiveItemHolder implements View.OnClickListener{
            final LiveAdapter adapter = LiveAdapter.this;

            @BindView(R.id.live_icon)
            ImageView mIcon;
            @BindView(R.id.live_title)
            TextView mTitle;

            LiveBean bean;

            public LiveHolder(View itemView) {
                super(itemView);
                // Binding once per holder lets recycled holders reuse the looked-up views.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            void bind(LiveBean bean) {
                // A null bean leaves the previous title, image and bean in place.
                if (null != bean) {
                    this.bean = bean;
                    mTitle.setText(bean.getTitle());
                    // The same drawable is shown while loading and on failure.
                    Glide.with(itemView.getContext()).load(bean.getImg_url()).
                            placeholder(R.drawable.image_ad_placeholder).
                            error(R.drawable.image_ad_placeholder).
                            centerCrop().
                            into(mIcon);
                }
            }

            @Override
            public void onClick(View v) {
                // Counted before the guards, so ignored taps are logged too.
                MobclickAgent.onEvent(getActivity(),"live_item");
                // Ignore taps while isLoadingShowing reports true or before the row has been bound
                // to a bean.
                if (isLoadingShowing() || null == bean) {
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(itemView.getContext())) {
                    ToastUtils.showToast(itemView.getContext(), "网络未连接");
                    return;
                }
                showMessage(getString(R.string.parsing));
                liveService = ServiceFactory.create(LiveApi.class);
                // Requests the stream for this row's bean id and delivers the result to
                // LiveVideoObserver on the main thread.
                liveService.fetchLiveVideo(itemView.getContext(), bean.getId()).
                        subscribeOn(IoScheduler.io()).
                        observeOn(MainScheduler.mainThread()).
                        subscribe(new LiveVideoObserver(this));
            }

        }

        class TitleHolder extends LiveItemHolder {
            @BindView(R.id.fg_rec_tab_title)
            TextView mTitle;

            LiveBean bean;


            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(LiveBean bean) {
                if (null != bean) {
                    this.bean = bean;
                    mTitle.setText(bean.getTitle());
                }
            }
        }

        class AdsHolder extends LiveItemHolder {
            final LiveAdapter adapter = LiveAdapter.this;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;

            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The tag icon is the same for each ad, so it is set once at creation instead of
                // in bind.
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bind(LiveBean bean) {
                // Ignores bean, because the ad comes from fragment-wide settings. Only from 0 or 1
                // with a positive pid draws anything, the same test that gives liveType 2.
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {
                    // Reuses the shared ad when it has a resource; otherwise requests one by pid
                    // and from, so each bind without a cached ad issues a new request.
                    if (null != adInfo && null != adInfo.getResource()) {
                        Glide.with((Activity) activity).load(adInfo.getResource().getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .centerCrop()
                                .into(iv_ad_big);
                        tv_ad_title.setText(adInfo.getTitle());
                    } else {
                        adService.loadAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom()).subscribe(new LiveAdsObserver(this));
                    }

                }

            }

            @OnClick(R.id.native_outer_view)
            public void OnClick(View view) {

                // Acts only with a cached ad, a non-empty gp and a positive resource id; an ad
                // whose id is 0 does nothing. A null adService skips the report, but the URL still
                // opens.
                if (null != adInfo) {
                    String ga = adInfo.getGp();
                    if (!TextUtils.isEmpty(ga) && null != adInfo.getResource()) {
                        int id = adInfo.getResource().getId();
                        if (id > 0) {
                            if (null != adService) {
                                adService.reportAdClick(ga, id, adsInfo.getFrom());
                            }
                            AppUtils.openUrlOrDownload(adInfo.getUrl(), adInfo.getDownloadUrl());
                        }
                    }
                }
            }
        }

        class GDTBanner extends LiveItemHolder {

            @BindView(R.id.native_outer_view)
            RelativeLayout native_outer_view;

            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(LiveBean bean) {
                // The placement id comes from adsInfo; an empty one is replaced below.
                String bannerId = adsInfo.getGdtID();
                if (StringUtils.isEmpty(bannerId)) {
                    // fall back to the default placement id
                    bannerId = "YOUR_GDT_PLACEMENT_ID";
                }
                NativeAdHelper helper = new NativeAdHelper();
                // Holders are recycled, so any ad left from a previous bind is removed before a
                // new one loads into the same container.
                if (native_outer_view.getChildCount() > 0) {
                    native_outer_view.removeAllViews();
                }
                // A new NativeAdHelper is created on each bind, with callbacks going to a
                // GdtBannerAdListener built for this holder.
                helper.loadExpressAdForType(bannerId, 3, native_outer_view, new GdtBannerAdListener(this));
            }
        }

        class BaiduBanner extends LiveItemHolder {

            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;

            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;

            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            private View bannerView;

            public BaiduBanner(View itemView) {
                super(itemView);
                bannerView = itemView;
                ButterKnife.bind(this, itemView);
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bind(LiveBean bean) {

            }

            @OnClick(R.id.native_outer_view)
            public void clickItem(View view) {
            }

        }
    }

    /**
     * When offline, a toast is shown, the spinner stops and no reload is started.
     */
    @Override
    public void onRefresh() {
        // When online, the spinner is not stopped in this method.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            loadLiveData();
        } else {
            ToastUtils.showToast(getActivity(), "网络未连接");
            swipeRefreshLayout.setRefreshing(false);
        }


    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        // The back arrow defers to the host activity's back handling.
        getActivity().onBackPressed();
    }

}
