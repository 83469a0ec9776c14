/*
 * Drives a paged video list for one card id. onResume or setUserVisibleHint starts loadData, which
 * either shows the no-network state or calls requestPage, whose results reach SubjectDataObserver
 * on MainScheduler.mainThread(). Pull-to-refresh asks for page 0 again, while the footer row asks
 * for the page after the one in sjList. The flags refreshing, loadingMore, noMoreData and
 * requesting are shared by these paths and by the footer's text. SubjectAdapter keeps every row in
 * one list whose last entry is the footer, and picks a holder from each item's type; image ad rows
 * fetch their data through AdService.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.AdService;
import com.alnelin.ServiceFactory;
import com.alnelin.SubjectContract;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.bean.subject.SjList;
import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;
import com.alnelin.movie.widget.YJPercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos of one subject card page by page, with pull-to-refresh, a load-more footer and
 * ad rows mixed in. The first page is fetched once per view, when the fragment is both resumed and
 * visible.
 */
public class SubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {


    /**
     * Card whose subjects are listed. It is -1 when the arguments lack card_id, which requestPage
     * refuses, but it stays 0 when there are no arguments at all.
     */
    private int cardId;
    private SubjectContract subjectService;

    @BindView(R.id.fg_subject_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    SubjectAdapter adapter;

    @BindView(R.id.fg_subject_recycle_view)
    XRecycleView recyclerView;

    @BindView(R.id.iv_loading) ImageView mLaodImg;
    @BindView(R.id.tv_loading_name) TextView mLoadText;

    /**
     * Last page result. onLoadMore derives the next page number from it, so it must be set before
     * load-more runs.
     */
    SjList sjList;

    @BindView(R.id.ll_loading) LinearLayout mLoadingView;


    /**
     * Set in onAttach. AdsHolder loads images with it and skips Glide while it is null.
     */
    Context context;
    AdService adsService;

    /**
     * Codes for showState. The loading state, 0, has no constant.
     */
    private final int STATE_NO_NETWORK = 1;
    private final int STATE_NO_VIDEO = 2;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectService = ServiceFactory.create(SubjectContract.class);
        if (getArguments() != null){
            cardId = getArguments().getInt("card_id", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_subject_layout, container, false);
        // Fills the @BindView fields. They are null until this runs, which is why showState and
        // hideLoading check mLoadingView first.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(this);
        // A new adapter for each view, so rows from an earlier view are not carried over.
        adapter = new SubjectAdapter();
        recyclerView.setAdapter(adapter);
        dataRequested = false;
        // The loading panel stays up until a result or an error state replaces it.
        showState(0);
    }


    //_____________________________________________loading state-----------------------------------
    final void showState(int mState){
        // Any state makes the panel visible. Values other than 0, 1 and 2 leave its image and text
        // as they were.
        if (mLoadingView != null){
            mLoadingView.setVisibility(View.VISIBLE);
            switch (mState){
                case 0:
                    Drawable drawable = mLaodImg.getBackground();
                    // Animates only when the background is an AnimationDrawable; other backgrounds
                    // are left still.
                    if (drawable != null && drawable instanceof AnimationDrawable)
                    ((AnimationDrawable) drawable).start();
                    mLoadText.setText("数据加载中...");
                    break;
                case STATE_NO_NETWORK:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    // Error images are sized to 48dp square, and requestLayout applies the changed
                    // params.
                    mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(getActivity(), 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(getActivity(), 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case STATE_NO_VIDEO:
                    mLaodImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLaodImg.getLayoutParams().width = DeviceUtils.dpToPx(getActivity(), 48);
                    mLaodImg.getLayoutParams().height = DeviceUtils.dpToPx(getActivity(), 48);
                    mLaodImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }
    final void hideLoading() {
        if (mLoadingView != null){
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Set on the first load and cleared for each new view, so onResume and setUserVisibleHint start
     * it once per view, whichever of them first sees the fragment both resumed and visible.
     */
    private boolean dataRequested = false;

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            if (!dataRequested) {
                // Set before loading, so a later onResume or visibility change does not start a
                // second first-page load.
                dataRequested = true;
                loadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the fragment is resumed, onResume makes this load instead.
        if (isVisibleToUser && isResumed()) {
            if (!dataRequested) {
                dataRequested = true;
                loadData();
            }
        }
    }

    private void loadData(){
        // Offline, no request is made, and the no-network state stays until reLoad or a refresh
        // succeeds.
        if (NetworkUtils.isNetworkConnected(getActivity())){
            requestPage(0);
        }else {
            ToastUtils.showToast(getActivity(), "网络连接不可用");
            showState(STATE_NO_NETWORK);
        }
    }

    /**
     * Tapping the loading text retries page 0 from either error state.
     */
    @OnClick(R.id.tv_loading_name)
    void reLoad(){
        loadData();
    }

    private void requestPage(int page) {
        // Skipped while a request is in flight, when the service is missing or when cardId is
        // negative. Refresh and load-more both pass through here, so one pending request blocks
        // both.
        if (subjectService != null && cardId >= 0 && !requesting){
            requesting = true;
          subjectService.loadSubjects(getActivity(), page, cardId, 8)
                  .subscribeOn(IoScheduler.io())
                  .observeOn(MainScheduler.mainThread())
                  .subscribe(new SubjectDataObserver(this));
        }
    }


    /**
     * Flags shared by onRefresh, onLoadMore, requestPage and MoreHolder.bind. While a flag is
     * true, its path ignores new calls: refreshing blocks refresh, loadingMore and noMoreData
     * block load-more, and requesting blocks every request.
     */
    boolean refreshing = false;
    boolean loadingMore = false;
    boolean noMoreData = false;
    boolean requesting = false;

    @Override
    public void onRefresh() {
        // Offline, the refresh is dropped without touching refreshing, and the panel switches to
        // the no-network state.
        if (!NetworkUtils.isNetworkConnected(getActivity())){
            ToastUtils.showToast(getActivity(), "网络连接不可用");
            showState(STATE_NO_NETWORK);
            return;

        }
        if (!refreshing){
            // Clearing noMoreData lets load-more run again after the first page is fetched anew.
            noMoreData = false;
            refreshing = true;
            requestPage(0);
        }
    }


    @Override
    public void onLoadMore() {



        // Offline, load-more only shows a toast. The footer's own offline text comes from
        // MoreHolder.bind.
        if (!NetworkUtils.isNetworkConnected(getActivity())){
            ToastUtils.showToast(getActivity(), "网络连接不可用");
            return;
        }
        if (!loadingMore && !noMoreData){
            loadingMore = true;

            recyclerView.setLoadMore(true);
            if (adapter != null) {
                // Payload 1 routes to the three-argument onBindViewHolder, which rebinds only the
                // footer, so it shows the loading text without a full rebind. Example: with 17
                // rows, the footer at index 16 is updated.
                adapter.notifyItemChanged(adapter.getItemCount() - 1, 1);
            }

            // Asks for one page past the stored one: current page 2 asks for 3.
            requestPage(sjList.getCurrent_page() + 1);
        }
    }

    private void requestAds(String id, int adsFrom, io.reactivex.Observer<PhAdResult> observer){
        // The service is kept in adsService because the ad click handler reports through it. It
        // stays null until an ad is fetched or clicked.
        adsService = ServiceFactory.create(AdService.class);
        adsService.fetchAd(id, adsFrom)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(observer);
    }


    class AdsHolder extends RecyclerView.ViewHolder {
        final SubjectFragment fragment = SubjectFragment.this;

        @BindView(R.id.rec_item_ads_view)
        ImageView mAdsView;
        @BindView(R.id.rec_ads_layout)
        YJPercentRelativeLayout percentRelativeLayout;
        /**
         * Set by bind and read by the click handler. It stays null until a non-null item is bound.
         */
        private SjVideo video;

        public AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SjVideo video){
            if (video != null) {
                this.video = video;
                if (SubjectFragment.this.context != null) {
                    // The placeholder goes in first, so a recycled row does not keep showing the
                    // previous ad while the real image or ad data loads.
                    Glide.with(SubjectFragment.this.context)
                            .load(Integer.valueOf(R.drawable.image_ad_placeholder))
                            .centerCrop()
                            .into(mAdsView);
                }
                // Same test getItemViewType uses to pick type 107, so it holds for every item this
                // holder is created for.
                if ((video.getAdsFrom() == 0 || video.getAdsFrom() == 1) && video.getPid() > 0) {
                    if (!TextUtils.isEmpty(video.getAdsImgUrl())) {
                        if (SubjectFragment.this.context != null) {
                            Glide.with(SubjectFragment.this.context)
                                    .load(video.getAdsImgUrl())
                                    .placeholder(R.drawable.image_ad_placeholder)
                                    .error(R.drawable.image_ad_placeholder)
                                    .centerCrop()
                                    .into(mAdsView);
                        }
                    } else {
                        // no image url yet: fetch the ad data first
                        requestAds(String.valueOf(video.getPid()), video.getAdsFrom(),
                                new SubjectAdsObserver(this, video));
                    }
                }
            }
        }

        @OnClick(R.id.rec_item_ads_view)
        void OnClick(View view) {
            // The ad opens only when gp, image id and url are all present. The ad service is
            // created here when no ad fetch has created it yet.
            if (video != null) {
                String adsGp = video.getAdsGp();
                if (!TextUtils.isEmpty(adsGp)) {
                    int adsImgId = video.getAdsImgId();
                    String adsUrl = video.getAdsUrl();
                    if (adsImgId > 0 && !TextUtils.isEmpty(adsUrl)) {
                        if (SubjectFragment.this.adsService == null) {
                            SubjectFragment.this.adsService = ServiceFactory.create(AdService.class);
                        }
                        SubjectFragment.this.adsService.reportAdClick(adsGp, adsImgId, video.getAdsFrom());
                        AppUtils.openUrlOrDownload(adsUrl, video.getAdDownloadUrl());
                    }
                }
            }
        }
    }


    class SubjectAdapter extends RecyclerView.Adapter {
        final SubjectFragment fragment = SubjectFragment.this;

        /**
         * Rows in display order. After the first setVideos the last entry is the footer added
         * there, and later pages go in before it.
         */
        private List<SjVideo> videos = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 0 and 1 get the video and footer rows. 107 gets an image ad, 108 a GDT banner
            // and 109 a Baidu banner, as chosen by getItemViewType.
            RecyclerView.ViewHolder holder = null;
            switch (viewType){
                case 0:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_item_subject_layout, parent, false);
                    holder = new VideoHolder(v);
                    break;
                case 1:
                    View vm = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more, parent, false);
                    holder = new MoreHolder(vm);
                    break;

                case 107:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_ads, null);
                    holder = new AdsHolder(view);
                    break;
                case 108:
                    RelativeLayout rl = new RelativeLayout(getActivity());
                    // Full width (-1 is MATCH_PARENT) and 64dp tall. GdtBannerHolder.bind centres
                    // the banner inside it.
                    rl.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dpToPx(getContext(), 64)));
                    rl.setBackgroundColor(Color.WHITE);
                    int margin = DeviceUtils.dpToPx(getActivity(), 8);
                    // Relative padding keeps 8dp on the start and end sides in either layout
                    // direction.
                    ViewCompat.setPaddingRelative(rl, margin, 0, margin, 0);
                    holder = new GdtBannerHolder(rl);
                    break;
                case 109:
                    RelativeLayout rlbd = new RelativeLayout(getActivity());
                    rlbd.setLayoutParams(new RecyclerView.LayoutParams(-1, DeviceUtils.dpToPx(getContext(), 64)));
                    rlbd.setBackgroundColor(Color.WHITE);
                    holder = new BaiduBannerHolder(rlbd);
                    break;


            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Video rows bind here and then pass through the chain below, which has no branch for
            // them.
            if (holder instanceof VideoHolder)
                ((VideoHolder) holder).bind(videos.get(position));

            if (holder instanceof MoreHolder){
                ((MoreHolder) holder).bind();
            }else if (holder instanceof AdsHolder){
                ((AdsHolder) holder).bind(videos.get(position));

            }else if (holder instanceof GdtBannerHolder){
                ((GdtBannerHolder) holder).bind(videos.get(position));

            }else if (holder instanceof BaiduBannerHolder) {
                ((BaiduBannerHolder) holder).bind(videos.get(position));

            }

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // No payload means a full bind. A payload, as sent by onLoadMore, only refreshes the
            // footer text and leaves other rows alone.
            if (payloads == null || payloads.size() == 0) {
                super.onBindViewHolder(holder, position, payloads);
            }else {
                if (holder instanceof MoreHolder){
                    ((MoreHolder) holder).bind();
                }

            }
        }

        @Override
        public int getItemCount() {
            return this.videos.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Out-of-range positions and null items fall back to RecyclerView's default type 0.
            if (videos.size() > position) {
                SjVideo video = videos.get(position);
                if (video != null) {
                    // Ad items are split by source. A source of 0 or 1 with pid > 0 gives 107. A
                    // source of 0 or 1 without a pid, and source 3, give 109. Any other source
                    // gives 108. Example: adsFrom 2 gives 108, and adsFrom 1 with pid 0 gives 109.
                    if (video.getType() == 107) {

                        switch (video.getAdsFrom()) {
                            case 0:
                            case 1:
                                if (video.getPid() > 0){
                                    return 107;
                                }
                                break;
                            case 3:
                                break;
                            default:
                                return 108;
                        }
                        return 109;
                    }else {
                        // Non-ad items use their own type, which must match a case in
                        // onCreateViewHolder.
                        return video.getType();
                    }

                }
            }
            return super.getItemViewType(position);
        }

        /**
         * Page 1 replaces all rows and appends a new SjVideo(1) as the footer; any other page is
         * inserted before the last row. A later page therefore needs a non-empty list, or the
         * insert index is -1. Example: 8 items on page 1 make 9 rows, and 8 more on page 2 go in
         * at index 8, leaving the footer at 16.
         */
        public void setVideos(List<SjVideo> videos, int page) {
            if (page == 1) {
                this.videos.clear();
                this.videos.addAll(videos);
                this.videos.add(new SjVideo(1));
            } else {
                this.videos.addAll(this.videos.size() - 1, videos);
            }

            // A full refresh, since a first page can change every row.
            notifyDataSetChanged();
        }



        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.fg_home_item_more_text)
            TextView mMore;

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void bind(){
                // No more data wins over loading, and loading wins over the tap prompt. Being
                // offline then overrides all three.
                if (noMoreData) {
                    mMore.setText("没有更多数据");
                } else if (loadingMore) {
                    mMore.setText("加载中...");
                } else {
                    mMore.setText("点击加载更多");
                }
                if (mMore != null) {
                    if (!NetworkUtils.isNetworkConnected(getActivity())) {
                        mMore.setText("网络不可用");
                    }
                    // Hidden when it is the first row, as when page 1 brings no items and the
                    // footer stands alone.
                    if (getAdapterPosition() > 0) {
                        mMore.setVisibility(View.VISIBLE);
                    } else {
                        mMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // A tap loads more only when online, not already loading and not out of data.
                // Otherwise it shows a toast.
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.showToast(getActivity(), "网络错误");
                    mMore.setText("网络不可用");
                } else if (loadingMore) {
                    ToastUtils.showToast(getActivity(), "正在加载");
                } else if (noMoreData) {
                    ToastUtils.showToast(getActivity(), "数据已全部加载");
                } else {
                    onLoadMore();
                }
            }
        }


        class VideoHolder extends RecyclerView.ViewHolder{
            final SubjectAdapter adapter = SubjectAdapter.this;

            @BindView(R.id.fg_subject_item_view)
            ImageView imageView;
            SjVideo  video;
            @BindView(R.id.fg_subject_item_text)
            TextView textView;


            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // One listener for the holder's lifetime. It is given the holder, whose video
                // field bind replaces on each reuse.
                itemView.setOnClickListener(new SubjectVideoClickListener(this, SubjectAdapter.this));
            }

            public void bind(SjVideo video){
                this.video = video;
                if (video != null){
                    // Glide is tied to the hosting activity here, while AdsHolder uses the
                    // attached context.
                    Glide.with(getActivity())
                            .load(video.getImg_url())
                            .crossFade()
                            .into(imageView);
                    textView.setText(video.getTitle());
                }
            }
        }

        // GDT banner ad
        class GdtBannerHolder extends RecyclerView.ViewHolder{

            private RelativeLayout container;
            public GdtBannerHolder(RelativeLayout rl) {
                super(rl);
                this.container = rl;
            }

            public void bind(SjVideo video){
                // Clearing first keeps exactly one banner in a recycled container. The item's GDT
                // id, when present, replaces the default position id. The old banner is destroyed
                // first.
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof BannerView) {
                        ((BannerView) child).destroy();
                    }
                }
                container.removeAllViews();
                String id = "YOUR_GDT_BANNER_POS_ID";
                if (video != null) {
                    if (!StringUtils.isEmpty(video.getGdtId())){
                        id = video .getGdtId();
                    }
                }
                BannerView bv = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", id);

                // Full width, wrap-content height, centred in the 64dp row built by
                // onCreateViewHolder.
                RelativeLayout.LayoutParams PP = new RelativeLayout.LayoutParams(-1, -2);// 设置尺寸
                PP.addRule(RelativeLayout.CENTER_IN_PARENT);
                bv.setLayoutParams(PP);
                container.addView(bv);

                bv.setRefresh(10);
                bv.loadAD();
            }
        }
        //百度
        class BaiduBannerHolder extends RecyclerView.ViewHolder{

            private RelativeLayout container;
            public BaiduBannerHolder(RelativeLayout rl) {
                super(rl);
                this.container = rl;
            }

            public void bind(SjVideo video){
                container.removeAllViews();
                if (video != null && !StringUtils.isEmpty(video.getBaiduId())) {
                    video.getBaiduId();
                }
            }
        }


    }


}
