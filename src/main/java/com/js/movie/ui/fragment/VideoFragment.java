/*
 * Shows a pull-to-refresh, load-more list of short videos mixed with ad rows and a trailing status
 * row. loadData requests a page through ImgSetApi with a type code: 3 for the first load, 1 for a
 * refresh anchored at the first id, and 2 for more items anchored at the third-last id.
 * VideoAdapter.addItems uses the same codes to replace, prepend or append items before re-adding
 * the status row. The adapter picks a holder by item type and ad source. VideoViewHolder plays
 * video through the shared SmallVideoManager and uses playingLayout and playingPosition to keep
 * the player with its row as views are recycled. The flags noMoreData and loading, shared by
 * onLoadMore and MoreHolder, decide what the status row says and whether another page is
 * requested.
 */
package com.js.movie.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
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
import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.ItemInfo;
import com.js.movie.bean.PhAdResult;
import com.js.movie.media.SmallVideoManager;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.XRecycleView;
import com.js.movie.widget.YJPercentRelativeLayout;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.AdApi;
import com.alnelin.ErrorReporter;
import com.alnelin.ImgSetApi;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {


    @BindView(R.id.fg_video_recycle_view)
    XRecycleView mRecyclerView;
    @BindView(R.id.video_double_click)
    ImageView mDoubleClick;
    @BindView(R.id.fg_video_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ImgSetApi videoApi;
    /**
     * Null until onViewCreated creates it, which is why onRefresh and onLoadMore test it first.
     */
    VideoAdapter adapter;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;
    /**
     * Once true, onLoadMore stops requesting pages and MoreHolder shows the end-of-data text.
     */
    boolean noMoreData;
    /**
     * Set true by onLoadMore before a page request. While it holds, MoreHolder shows the loading
     * text and a tap on it only shows a toast.
     */
    private boolean loading;
    private Rect hitRect;
    /**
     * Created only by loadAdInfo. Ad clicks therefore report to it only after at least one ad-info
     * fetch has run.
     */
    AdApi adApi;
    Context context;
    /**
     * Row layout currently hosting the player. Null means nothing has been played yet, so onPause
     * then skips pausing.
     */
    RelativeLayout playingLayout;
    /**
     * Adapter position of the playing row, or -1 before any play. updateViews compares it to move
     * the player onto whichever holder now shows that position.
     */
    int playingPosition = -1;
    /**
     * Bounds of the visible range. A payload rebind of a video row outside these bounds is
     * skipped.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;
    private boolean firstShow = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The first full load (type 3) starts right after binding. The loading panel and its frame
        // animation are shown, and tapping the panel repeats the same load.
        View view = inflater.inflate(R.layout.fg_video_layout, container, false);
        ButterKnife.bind(this, view);
        loadData(3, 0, 0);
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            Drawable d = mLoadingView.getBackground();
            if (d instanceof AnimationDrawable) {
                ((AnimationDrawable) d).start();
            }
        }
        return view;
    }

    @OnClick(R.id.ll_loading)
    void OnClick() {
        loadData(3, 0, 0);
    }

    public void loadData(int type, int fromId, int time) {
        // With no network no request is sent: the refresh spinner is stopped and the loading
        // panel's text switches to the network error message.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.show(getContext(), "无法访问网络，请检查网络链接");
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mErrorText != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
        } else {
            String devid = DeviceUtil.getDeviceId(getActivity());
            // A fresh ImgSetApi is made on each call. The observer is given the same type code
            // that addItems accepts.
            videoApi = ServiceFactory2.create(ImgSetApi.class);
            videoApi.getItemList(25, devid, AppLaunchUtil.getClientInfo(getActivity()), 8, type, fromId, time)
                    .ʼ(IoScheduler.io())
                    .ʻ(MainScheduler.mainThread())
                    .ʼ(new VideoFragmentHomeObserver(this, type));

        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when some row has been played, since playingLayout is set only in playVideo.
        if (playingLayout != null) {
            SmallVideoManager.getInstance().pause();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as both the refresh and the load-more listener, so pulls reach
        // onRefresh and list-end events reach onLoadMore.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        hitRect = new Rect();
        mRecyclerView.getHitRect(hitRect);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.ʻ(new VideoFragmentScrollListener(this));
        adapter = new VideoAdapter();
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            MobclickAgent.onEvent(context, "small_video_visible");
            // Asks for items newer than the current first row. An empty list gives 0 from
            // getFirstId.
            loadData(1, adapter.getFirstId(), 0);
        }
    }

    @Override
    public void onLoadMore() {
        // Nothing happens once all data is loaded or the network is down. Otherwise loading is
        // raised before the request so the status row and its click handler see it.
        if (!noMoreData && NetworkUtil.isNetworkAvailable(getActivity())) {
            if (adapter != null) {
                if (mRecyclerView != null) {
                    loading = true;
                    mRecyclerView.setLoadMore(true);
                    // getRecyclerOffset returns -1 when the field cannot be read, so a failed
                    // lookup also takes this branch and calls adapter.ʽ on the last row.
                    if (getRecyclerOffset() <= 0) {
                        adapter.ʽ(adapter.getItemCount() - 1);
                    }

                    // Example: with rows [A, B, C, D, More], the row at size - 3 is C, so C's id
                    // anchors the next page.
                    loadData(2, adapter.getThirdLastId(), 0);
                }
            }
        }
    }

    /**
     * 利用反射获取偏移量
     */
    public int getRecyclerOffset() {
        try {
            // Reads a private int field of RecyclerView by reflection. A missing field or denied
            // access is reported and the method returns -1.
            Field mField = RecyclerView.class.getDeclaredField("\u02bb\u02bc");
            mField.setAccessible(true);
            int mOffset = mField.getInt(mRecyclerView);
            return mOffset;

        } catch (NoSuchFieldException e) {
            ErrorReporter.report(e);
        } catch (IllegalAccessException e2) {
            ErrorReporter.report(e2);
        }
        return -1;
    }

    public void scrollToTopAndRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.ʻ(0);
            // Calls the refresh right after mRecyclerView.ʻ(0), so the new-item request uses the
            // current first id.
            onRefresh();
            // Only a fully opaque hint is animated. After a 1000 ms delay it fades from alpha 1 to
            // 0 over 300 ms, and once faded this check skips it.
            if (mDoubleClick != null && mDoubleClick.getAlpha() == 1) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mDoubleClick,
                        "alpha",
                        1.0f,
                        0.0f);
                animator.setDuration(300);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.setStartDelay(1000);
                animator.start();
            }
        }
    }

    /**
     * Holds the rows in display order. After each addItems, the list ends with a single type-6
     * status row.
     */
    class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ItemInfo> items = new ArrayList<>();


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // View types: 6 is the status row, 4 a video row, 107 an image ad, 108 a banner
            // container and 109 a second ad container.
            switch (viewType) {

                case 6:
                    View menuMessageView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fg_rec_item_video_more, parent, false);
                    holder = new MoreHolder(menuMessageView);
                    break;

                case 4:
                    View vv = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fg_rec_item_video, parent, false);
                    holder = new VideoViewHolder(vv);
                    break;
                case 107:
                    View adsView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fg_rec_item_ads, null);
                    holder = new AdsHolder(adsView);
                    break;
                case 108:
                    // Type 108 rows get a white RelativeLayout 64 dp tall, with 8 dp start and end
                    // padding, which GdtAdHolder fills with a banner when bound.
                    RelativeLayout container = new RelativeLayout(getActivity());
                    container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DeviceUtil.dpToPx(getContext(), 64)));
                    container.setBackgroundColor(Color.WHITE);
                    int margin = DeviceUtil.dpToPx(getActivity(), 8);
                    ViewCompat.setPaddingRelative(container, margin, 0, margin, 0);
                    holder = new GdtAdHolder(container);
                    break;
                case 109:
                    // Type 109 rows get the same white 64 dp container without padding.
                    RelativeLayout baiduContainer = new RelativeLayout(getActivity());
                    baiduContainer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            DeviceUtil.dpToPx(getContext(), 64)));
                    baiduContainer.setBackgroundColor(Color.WHITE);
                    holder = new BaiduAdHolder(baiduContainer);
                    break;
                // Any other type falls back to the status-row layout.
                default:
                    View menuMessage = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fg_rec_item_video_more, parent, false);
                    holder = new MoreHolder(menuMessage);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A full bind dispatches on the holder class and passes the row's item. MoreHolder
            // needs no item because it reads the fragment's flags.
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).bind(getItem(position));
            } else if (holder instanceof MoreHolder) {
                ((MoreHolder) holder).bind();
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(getItem(position));
            } else if (holder instanceof GdtAdHolder) {
                ((GdtAdHolder) holder).bind(getItem(position));
            } else if (holder instanceof BaiduAdHolder) {
                ((BaiduAdHolder) holder).bind(getItem(position));
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                List<Object> payloads) {
            // An empty payload list means a full rebind. With payloads, only the status text is
            // refreshed, or the views of a video row lying between firstVisiblePosition and
            // lastVisiblePosition.
            if (payloads == null || payloads.size() == 0) {
                super.onBindViewHolder(holder,
                        position,
                        payloads);
            } else {
                if (holder instanceof MoreHolder) {
                    ((MoreHolder) holder).bind();
                } else if (holder instanceof VideoViewHolder) {
                    if (position <= lastVisiblePosition && position >= firstVisiblePosition) {
                        ((VideoViewHolder) holder).updateViews(getItem(position));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * 按加载类型合并数据，并在末尾保留“加载更多”项
         */
        public void addItems(int pageType, List<ItemInfo> list) {
            // The trailing status row is taken off first so new items land before it, then the
            // same object is appended again. A new type-6 item is created only when the list was
            // empty.
            ItemInfo itemInfo = null;
            if (items.size() > 0) {
                itemInfo = items.get(items.size() - 1);
                if (itemInfo.getType() == 6) {
                    items.remove(itemInfo);
                }
            }
            switch (pageType) {
                case 1: //下拉刷新
                    // Newer items go on top. The list must be non-empty here, because its first
                    // element's id is stored under video_new_id.
                    items.addAll(0, list);
                    // 保存最新的一个id
                    AppContext.putString("video_new_id", list.get(0).getId());
                    break;
                case 2: //加载更多
                    items.addAll(list);
                    break;
                case 3://进入页面，重新刷新
                    items.clear();
                    items.addAll(list);
                    break;
            }

            // Example: [A, B, More] with type 2 and [C, D] becomes [A, B, C, D, More]; with type 3
            // it becomes [C, D, More]. Any other type only puts the status row back.
            if (itemInfo == null) {
                itemInfo = new ItemInfo();
                itemInfo.setType(6);
            }
            items.add(itemInfo);
            ʿ();
        }

        /**
         * 获取单个item
         */
        public ItemInfo getItem(int position) {
            // Returns null past the end. An item read at position 15 or later loses its refresh
            // flag for good, so the watched-up-to-here banner appears only in rows 0 to 14.
            ItemInfo item = null;
            if (position < items.size()) {
                item = items.get(position);
            }
            if (item != null) {
                if (item.isRefresh() && position > 14) {
                    item.setRefresh(false);
                }
            }
            return item;
        }


        @Override
        public int getItemViewType(int position) {
            int type;
            ItemInfo itemInfo = getItem(position);
            if (itemInfo != null) {
                // Ad rows map by source. Source 0 or 1 with pid > 0 gives the image ad (107);
                // source 0 or 1 without a pid, and source 3, give 109; any other source gives the
                // banner (108). Example: source 2 maps to 108.
                if (itemInfo.getType() == 107) {
                    switch (itemInfo.getAdsFrom()) {
                        case 0:
                        case 1:
                            type = itemInfo.getPid() > 0 ? 107 : 109;
                            break;
                        case 3:
                            type = 109;
                            break;
                        default:
                            type = 108;
                            break;
                    }
                } else {
                    // Non-ad items use their own type, for example 4 for a video and 6 for the
                    // status row.
                    type = itemInfo.getType();
                }
            } else {
                type = getItem(position).getType();
            }

            return type;
        }

        public int getFirstId() {
            // Returns 0 on an empty list, which onRefresh then sends as its anchor.
            if (items.size() > 0) {
                return items.get(0).getId();
            }
            return 0;
        }

        public int getThirdLastId() {
            // Returns 0 with fewer than three rows. The trailing status row counts as one of them.
            if (items.size() > 2) {
                return items.get(items.size() - 3).getId();
            }
            return 0;
        }

    }

    /**
     * Video row. Binding fills its texts and cover and keeps the shared player attached to the row
     * that owns playingPosition.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ItemInfo itemInfo;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ItemInfo itemInfo) {
            this.itemInfo = itemInfo;
            // Stamps category 25 on the shared item every time it is bound.
            this.itemInfo.setCateType(25);
            updateViews(itemInfo);
        }

        public void updateViews(ItemInfo itemInfo) {
            // An empty title or source hides its view instead of showing blank text.
            if (TextUtils.isEmpty(itemInfo.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(itemInfo.getTitle());
            }
            if (TextUtils.isEmpty(itemInfo.getFrom())) {
                tvFrom.setVisibility(View.GONE);
            } else {
                tvFrom.setVisibility(View.VISIBLE);
                tvFrom.setText(itemInfo.getFrom());
            }
            // Shows the tappable banner only for items still flagged as refresh points; getItem
            // clears that flag past row 14.
            if (itemInfo.isRefresh()) {
                mToastlayout.setVisibility(View.VISIBLE);
                mRefreshToast.setText("刚刚观看到这里，点击加载更多视频");
            } else {
                mToastlayout.setVisibility(View.GONE);
            }
            tvNum.setText(itemInfo.getViewsNumberFormat());
            String[] imgUrls = itemInfo.getImgUrls();
            // Only the first image URL is used, and nothing loads without a context.
            if (imgUrls != null && imgUrls.length > 0) {
                if (context != null) {
                    Glide
                            .with(context)
                            .load(imgUrls[0])
                            .ʻ(R.drawable.ic_pre_load_img)
                            .ʼ(R.drawable.ic_pre_load_img)
                            .ʻ()
                            .ʻ(new VideoCoverLoadListener(this))
                            .into(iVImg);
                }
            }
            //设置播放控件
            if (playingLayout != null) {
                // Rows are recycled, so the player follows the position. The holder now showing
                // playingPosition takes over as playingLayout and receives the player. A holder
                // that still owns the old layout but now shows another row has the player removed.
                if (playingPosition == getAdapterPosition()) {
                    playingLayout = rlVideo;
                    SmallVideoManager.getInstance().addToGroup(playingLayout);
                } else if (playingLayout == rlVideo) {
                    SmallVideoManager.getInstance().removeFromParent();
                }
            }
        }

        @BindView(R.id.fg_home_item_lmg_lyt)
        RelativeLayout rlVideo;
        @BindView(R.id.fg_home_item_title)
        TextView tvTitle;
        @BindView(R.id.fg_home_item_num)
        TextView tvNum;
        @BindView(R.id.fg_home_item_from)
        TextView tvFrom;
        @BindView(R.id.fg_home_item_img)
        ImageView iVImg;
        @BindView(R.id.channel_item_commit_view)
        ImageView mBook;
        @BindView(R.id.refresh_toast)
        TextView mRefreshToast;
        @BindView(R.id.refresh_toast_layout)
        LinearLayout mToastlayout;

        @OnClick({R.id.fg_home_item_lmg_lyt, R.id.refresh_toast})
        void playVideo(View view) {
            switch (view.getId()) {
                // Records this row as the playing one before starting playback, so later binds
                // know where the player belongs.
                case R.id.fg_home_item_lmg_lyt:
                    MobclickAgent.onEvent(getContext(), "play_min_video");
                    playingLayout = rlVideo;
                    playingPosition = getAdapterPosition();
                    SmallVideoManager.getInstance().play(rlVideo, itemInfo.getVideoUrl(), itemInfo.getTitle());
                    break;
                // The refresh banner jumps to the top and loads newer items instead of playing.
                case R.id.refresh_toast:
                    scrollToTopAndRefresh();
                    break;
            }

        }
    }

    /**
     * Status row at the end of the list. Tapping it is a manual way to request the next page.
     */
    class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.fg_home_item_more_text)
        TextView mMore;

        public MoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind() {
            // Text precedence is end of data, then loading, then the tap prompt. A missing network
            // overrides all three.
            if (noMoreData) {
                mMore.setText("没有更多数据");
            } else if (loading) {
                mMore.setText("加载中...");
            } else {
                mMore.setText("点击加载更多");
            }
            if (mMore != null) {
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    mMore.setText("网络不可用");
                }
                // Hidden at position 0, that is, when the status row is the only row.
                if (getAdapterPosition() > 0) {
                    mMore.setVisibility(View.VISIBLE);
                } else {
                    mMore.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Each blocking state only shows a toast. onLoadMore runs only with a network, no page
            // in flight and data remaining.
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                ToastUtil.show(getActivity(), "网络错误");
                mMore.setText("网络不可用");
            } else if (loading) {
                ToastUtil.show(getActivity(), "正在加载");
            } else if (noMoreData) {
                ToastUtil.show(getActivity(), "数据已全部加载");
            } else {
                onLoadMore();
            }
        }
    }

    /**
     * Ad row that holds one banner view, rebuilt on every bind.
     */
    class GdtAdHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;

        public GdtAdHolder(RelativeLayout itemView) {
            super(itemView);
            container = itemView;
        }

        public void bind(ItemInfo itemInfo) {
            // Banners already in the recycled container are destroyed before removal, so an old ad
            // does not stay alive alongside the new one.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof BannerView) {
                    ((BannerView) child).destroy();
                }
            }
            container.removeAllViews();
            String adID;
            // The item's own banner id is used when present, otherwise the built-in default id.
            if (itemInfo != null && !StringUtil.isEmpty(itemInfo.getGdtId())) {
                adID = itemInfo.getGdtId();
            } else {
                adID = "YOUR_GDT_POS_ID";
            }
            BannerView mAdView = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", adID);
            mAdView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(mAdView);
            // 设置广告轮播间隔
            mAdView.setRefresh(10);
            mAdView.loadAD();
        }
    }

    class BaiduAdHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        public BaiduAdHolder(RelativeLayout itemView) {
            super(itemView);
            container = itemView;
        }

        public void bind(ItemInfo itemInfo) {
            // Empties whatever the recycled container held from its previous row.
            container.removeAllViews();
            if (itemInfo != null && !StringUtil.isEmpty(itemInfo.getBaiduId())) {
                itemInfo.getBaiduId();
            }
        }
    }

    /**
     * Image ad row. It shows a placeholder, then either the ad image or a fresh ad-info fetch, and
     * handles clicks on the image.
     */
    class AdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec_item_ads_view)
        ImageView mAdsView;
        @BindView(R.id.rec_ads_layout)
        YJPercentRelativeLayout percentRelativeLayout;

        private ItemInfo adsInfo;

        public AdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ItemInfo itemInfo) {
            // A null item leaves both the image and adsInfo as they were.
            if (itemInfo != null) {
                adsInfo = itemInfo;
                // The placeholder is loaded first so a recycled row never shows the previous ad's
                // image.
                if (context != null) {
                    Glide
                            .with(context)
                            .load(Integer.valueOf(R.drawable.image_ad_placeholder))
                            .ʻ()
                            .into(mAdsView);
                }
                // Same rule that getItemViewType uses for type 107: source 0 or 1 with a positive
                // pid. Without an image URL, VideoAdObserver receives this holder and item for the
                // fetched result.
                if ((itemInfo.getAdsFrom() == 0 || itemInfo.getAdsFrom() == 1) && itemInfo.getPid() > 0) {
                    if (!TextUtils.isEmpty(itemInfo.getAdsImgUrl())) {
                        if (context != null) {
                            Glide
                                    .with(context)
                                    .load(itemInfo.getAdsImgUrl())
                                    .ʻ(R.drawable.image_ad_placeholder)
                                    .ʼ(R.drawable.image_ad_placeholder)
                                    .ʻ()
                                    .into(mAdsView);
                        }
                    } else {
                        // 没有图片地址时重新获取广告信息
                        loadAdInfo(String.valueOf(itemInfo.getPid()),
                                itemInfo.getAdsFrom(),
                                new VideoAdObserver(this, itemInfo));
                    }
                }

            }
        }

        @OnClick(R.id.rec_item_ads_view)
        void OnClick(View v) {
            // A click acts only when the ad has a non-empty gp value, an image id above 0 and a
            // URL.
            if (adsInfo != null) {
                String gp = adsInfo.getAdsGp();
                if (!TextUtils.isEmpty(gp)) {
                    int id = adsInfo.getAdsImgId();
                    String url = adsInfo.getAdsUrl();
                    if (id > 0 && !TextUtils.isEmpty(url)) {
                        // The click is reported only once loadAdInfo has created adApi, but the
                        // URL opens either way.
                        if (adApi != null) {
                            adApi.reportClick(gp, id, adsInfo.getAdsFrom());
                        }
                        AppLaunchUtil.openUrl(url, adsInfo.getAdDownloadUrl());
                    }
                }
            }

        }
    }

    /**
     * Replaces the shared adApi field, so later ad clicks report through the latest instance. The
     * IoScheduler and MainScheduler schedulers are chained before the observer is passed in.
     */
    private void loadAdInfo(String pid, int from, Observer<PhAdResult> observer) {
        adApi = ServiceFactory2.create(AdApi.class);
        adApi.getAdInfo(pid, from)
                .ʼ(IoScheduler.io())
                .ʻ(MainScheduler.mainThread())
                .ʼ(observer);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a visibility event only when the page becomes visible to the user.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(context, "small_video_visible");
        }
    }
}
