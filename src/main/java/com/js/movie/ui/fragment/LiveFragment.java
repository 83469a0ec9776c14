/*
 * Shows a two-column grid of live items, title rows and ad rows, fetched from LiveService on
 * IoScheduler and observed on MainScheduler. initViews sets up the grid, divider and adapter,
 * shows the loading overlay, reads the live ad settings from the control config and starts the
 * first load. Pull to refresh and taps on the overlay start the same load again. Each LiveBean's
 * type picks the holder the adapter inflates, and the ad holders share the fragment's adService,
 * adsInfo, adInfo and activity fields.
 */
package com.js.movie.ui.fragment;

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
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.live.LiveBean;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DividerDecoration;
import com.js.movie.util.DrawableUtils;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.XRecycleView;
import com.alnelin.AdApi;
import com.alnelin.IoScheduler;
import com.alnelin.LiveService;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdManager;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static Logger logger = new Logger(LiveFragment.class);
    /**
     * Static, so every instance shares it; loadLiveData and each video row click replace it with a
     * fresh service before making a request.
     */
    private static LiveService liveService;
    /**
     * Created in initViews before the adapter is attached, so it is set by the time AdsHolder
     * fetches ads or reports clicks.
     */
    AdApi adService;
    @BindView(R.id.subject_detail_layout)
    XRecycleView xRecycleView;
    @BindView(R.id.tv_web_title)
    TextView mTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.tv_loading_name)
    TextView mLoadText;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.iv_loading)
    ImageView mLaodImg;
    LiveAdapter adapter;
    /**
     * Live ad settings from the control config; the ad holders read its from, pid and gdt id on
     * every bind.
     */
    AdsInfo adsInfo;
    /**
     * The ad that AdsHolder shows; while it is null or has no resource, each bind requests it
     * again through adService.
     */
    AdInfo adInfo;
    /**
     * Set by resolveLiveType to 2, 3 or 4, the same numbers createHolder uses for AdsHolder,
     * GDTBanner and BaiduBanner; without a live ad config it keeps its previous value, 0 at first.
     */
    int liveType;
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_live_layout;
    }

    @Override
    protected void initViews() {
        adService = ServiceFactory2.create(AdApi.class);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Two spans per row; LiveAdapter.onAttachedToRecyclerView casts this manager to
        // GridLayoutManager to install LiveSpanSizeLookup, so it must stay a grid.
        xRecycleView.setLayoutManager(new GridLayoutManager(getActivity(),
                2, GridLayoutManager.VERTICAL, false));
        //add decoration line
        DividerDecoration decoration = new LiveGridLayoutManager(this, getActivity(),
                LinearLayoutManager.VERTICAL);
        decoration.setDrawable(DrawableUtils.getDrawable(getContext(),
                R.drawable.ic_divider_horizontial_line_1dp));
        xRecycleView.addItemDecoration(decoration);
        //add adapter
        adapter = new LiveAdapter();
        xRecycleView.setAdapter(adapter);
        // The overlay goes up before the request starts; when offline, loadLiveData replaces the
        // text with a retry prompt.
        showLoading("数据加载中");
        resolveLiveType();
        loadLiveData();
    }

    //解析广告配置
    private void resolveLiveType() {
        // Example: from 1 with pid 12 gives 2; from 0 with pid 0 gives 3 because the pid check
        // fails; from 3 gives 4 whatever the pid; any other from, such as 2, gives 3. A missing
        // control config leaves liveType and adsInfo unchanged, while a missing live entry sets
        // adsInfo to null and leaves liveType unchanged.
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            adsInfo = controlInfo.getLive();
            if (adsInfo != null) {
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0)
                    liveType = 2;
                else if (adsInfo.getFrom() == 3) {
                    liveType = 4;
                } else
                    liveType = 3;
            }
        }
    }

    @OnClick(R.id.ll_loading)
    void reLoad(View view) {
        // Only the loading overlay is wired here; when offline, the overlay stays up with its
        // current text and a toast is shown.
        switch (view.getId()) {
            case R.id.ll_loading:
                if (NetworkUtil.isNetworkAvailable(getActivity()))
                    loadLiveData();
                else {
                    ToastUtil.show(getActivity(), "网络连接不可用");
                }
        }
    }

    private void loadLiveData() {
        // When offline, no request is made and the overlay shows a tap-to-retry message, which
        // reLoad handles.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showLoading("网络未连接，点击重试");
        } else {
            liveService = ServiceFactory2.create(LiveService.class);

            // The request runs on IoScheduler and its result is observed on MainScheduler by
            // LiveResultObserver, which is given this fragment.
            liveService.getLiveList(getActivity())
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(new LiveResultObserver(this));
        }
    }

    final void showLoading(String loadMsg) {
        // mLoadingView is null before the view binding exists and after unbind; the binding sets
        // and clears it together with mLaodImg and mLoadText, so checking one covers all three.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            Drawable drawable = mLaodImg.getBackground();
            if (drawable instanceof AnimationDrawable)
                ((AnimationDrawable) drawable).start();
            mLoadText.setText(loadMsg);
        }
    }

    final void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.show(getActivity(), "网络未连接");
            // No request is made on this path, so the spinner has to be stopped here.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            loadLiveData();
        }
    }

    @OnClick(R.id.iv_back)
    void onBack(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Holds the LiveBean rows; each bean's type chooses the row layout, and binding passes the
     * bean to that holder.
     */
    class LiveAdapter extends RecyclerView.Adapter {
        private List<LiveBean> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BaseHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The cast throws if the RecyclerView uses any other layout manager; the lookup is
            // given this adapter and the manager.
            layoutManager.setSpanSizeLookup(new LiveSpanSizeLookup(this, layoutManager));
        }

        public BaseHolder createHolder(ViewGroup parent, int viewType) {
            BaseHolder holder = null;
            // View types: 0 LiveHolder, 1 TitleHolder, 2 AdsHolder, 3 GDTBanner, 4 BaiduBanner;
            // types 2 and 4 share the item_main_big_ad layout.
            switch (viewType) {
                case 0:
                    View video = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_video_layout, parent, false);
                    holder = new LiveHolder(video);
                    break;
                case 1:
                    View title = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_live_title_layout, parent, false);
                    holder = new TitleHolder(title);
                    break;
                case 2:
                    View ads = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                    holder = new AdsHolder(ads);
                    break;
                case 3:
                    View gdt_ads = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_big_ad, parent, false);
                    holder = new GDTBanner(gdt_ads);
                    break;
                case 4:
                    View baidu_ads = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_big_ad, parent, false);
                    holder = new BaiduBanner(baidu_ads);
                    break;
            }
            return holder;
        }

        public void bindHolder(BaseHolder holder, int position) {
            // getItemViewType reads the bean at the same position, so the holder passed here was
            // made for that bean's type.
            LiveBean liveBean = items.get(position);
            holder.bind(liveBean);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setData(List<LiveBean> results) {
            // The adapter keeps its own list: the old rows are dropped, the results are copied in
            // and the whole list is redrawn; a null list makes addAll throw.
            items.clear();
            items.addAll(results);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            LiveBean liveBean = items.get(position);
            // A null bean counts as type 0, and LiveHolder.bind skips null, so that row's views
            // keep whatever they last showed.
            return liveBean != null ? liveBean.getType() : 0;
        }


        abstract class BaseHolder extends RecyclerView.ViewHolder {
            public BaseHolder(View itemView) {
                super(itemView);
            }

            abstract void bind(LiveBean liveBean);
        }

        class LiveHolder extends BaseHolder implements View.OnClickListener {
            @BindView(R.id.live_title)
            TextView mTitle;
            @BindView(R.id.live_icon)
            ImageView mIcon;
            LiveBean liveBean;

            public LiveHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            void bind(LiveBean liveBean) {
                //设置ui
                if (liveBean != null) {
                    this.liveBean = liveBean;
                    mTitle.setText(liveBean.getTitle());
                    Glide.ʼ(itemView.getContext()).ʻ(liveBean.getImg_url())
                            .ʻ(R.drawable.image_ad_placeholder)
                            .ʼ(R.drawable.image_ad_placeholder)
                            .ʻ()
                            .ʻ(mIcon);
                }
            }

            @Override
            public void onClick(View v) {
                // The event is logged before the checks below, so ignored taps are counted too.
                MobclickAgent.onEvent(getActivity(), "live_item");
                // Ignores taps while isPopupShowing reports true, and on a row that has never been
                // bound to a bean.
                if (isPopupShowing() || liveBean == null) {
                    return;
                }

                //解析视频
                if (!NetworkUtil.isNetworkAvailable(itemView.getContext())) {
                    ToastUtil.show(itemView.getContext(), "网络未连接");
                    return;
                }
                // The parsing message is shown before the request; LiveVideoObserver receives this
                // holder along with the result.
                showMessage(getString(R.string.parsing));
                liveService = ServiceFactory2.create(LiveService.class);
                liveService.getLiveVideo(itemView.getContext(), liveBean.getId())
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .subscribe(new LiveVideoObserver(this));

            }

        }

        class TitleHolder extends BaseHolder {
            @BindView(R.id.fg_rec_tab_title)
            TextView mTitle;
            LiveBean liveBean;

            public TitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(LiveBean liveBean) {
                if (liveBean != null) {
                    this.liveBean = liveBean;
                    mTitle.setText(liveBean.getTitle());
                }
            }
        }

        class AdsHolder extends BaseHolder {
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            public AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The tag image is set once per holder, so recycled rows keep it without any work
                // in bind.
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bind(LiveBean feedsBean) {
                // This is the same test resolveLiveType uses for type 2: from 0 or 1 with a
                // positive pid. Otherwise bind changes nothing.
                if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && (adsInfo.getPid() > 0)) {
                    if (adInfo != null && adInfo.getResource() != null) {
                        Glide.ʻ((Activity) activity).ʻ(adInfo.getResource().getThumb())
                                .ʻ(R.drawable.image_ad_placeholder)
                                .ʼ(R.drawable.image_ad_placeholder)
                                .ʻ()
                                .ʻ(iv_ad_big);
                        tv_ad_title.setText(adInfo.getTitle());
                    } else {
                        // With no usable ad yet, the pid is sent as a string together with from,
                        // and LiveAdsObserver receives this holder.
                        adService.getAdsInfo(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                                .subscribe(new LiveAdsObserver(this));
                    }
                }
            }

            @OnClick(R.id.native_outer_view)
            public void OnClick(View view) {
                // A click opens the ad only when adInfo exists, its gp is non-empty and its
                // resource id is positive; for example, a missing resource gives id 0 and the tap
                // is ignored. If adService is null, the report is skipped but the link still
                // opens.
                if (adInfo != null) {
                    String gp = adInfo.getGp();
                    if (!TextUtils.isEmpty(gp)) {
                        int resourceId = adInfo.getResource() != null ? adInfo.getResource().getId() : 0;
                        if (resourceId <= 0) {
                            return;
                        }
                        if (adService != null)
                            adService.reportClick(gp, resourceId, adsInfo.getFrom());
                        AppLaunchUtil.openLink(adInfo.getUrl(), adInfo.getDownloadUrl());
                    }
                }
            }
        }

        class GDTBanner extends BaseHolder {
            @BindView(R.id.native_outer_view)
            RelativeLayout native_outer_view;

            public GDTBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            void bind(LiveBean feedsBean) {
                // When the config has no gdt id, a fixed id string is passed instead.
                String posID = adsInfo.getGdtID();
                if (StringUtil.isEmpty(posID))
                    posID = "GDT_POS_ID_PLACEHOLDER";
                NativeAdManager nativeAdManager = new NativeAdManager();
                // Holders are recycled, so views from an earlier ad are removed before the next
                // one loads into the same container.
                if (native_outer_view.getChildCount() > 0)
                    native_outer_view.removeAllViews();
                nativeAdManager.loadExpressAdByType(posID, 3,
                        native_outer_view, new GdtBannerListener(this));
            }
        }

        class BaiduBanner extends BaseHolder {
            private View rootView;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.iv_ad_tag)
            ImageView iv_ad_tag;

            public BaiduBanner(View itemView) {
                super(itemView);
                rootView = itemView;
                ButterKnife.bind(this, itemView);
                iv_ad_tag.setImageResource(R.drawable.jk_ad_logo);
            }

            @Override
            void bind(LiveBean liveBean) {
            }

            @OnClick(R.id.native_outer_view)
            public void clickItem(View view) {
            }

        }

    }
}
