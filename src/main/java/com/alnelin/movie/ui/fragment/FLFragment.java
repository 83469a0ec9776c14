/*
 * Pages of one category come from HomeApi on an io thread and reach FLFragmentHomeObserver on the
 * main thread together with their mode; FLSAdapter merges them and keeps a single load-more footer
 * last. Each row's holder is chosen from the item's type: banner, footer, one of three ad rows, or
 * a content row that opens ArticleImageActivity or plays its video inline through
 * SmallVideoPlayerManager. playContainer and playingIndex are shared by the rows and onPause, so
 * the player follows its item as rows are recycled. loading, noMore and lastItem gate load-more
 * and choose the footer text.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.alnelin.AdService;
import com.alnelin.HomeApi;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.ui.ArticleImageActivity;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A news and image-set feed of one category: image sets open in the gallery, items with a video
 * play inline. A new load (3) puts the category's ranked items in a banner on top, a refresh (1)
 * puts newer items first and a load-more (2) appends after the last item.
 */
public class FLFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {

    static AppLogger logger = new AppLogger(FLFragment.class);

    /**
     * Sent to the server as the mode and handed back to setData, which prepends on 1, appends on
     * 2, and replaces the list on any other value, including 3.
     */
    private static final int REFRESH_LOAD = 1;
    private static final int LOAD_MORE = 2;
    private static final int NEW_LOAD = 3;
    /**
     * Item types: 6 marks the footer item that setData appends, 106 the banner and 107 any ad. 108
     * and 109 are only view types that getItemViewType derives from an ad item; content rows use
     * view type 0.
     */
    static final int TYPE_LOAD_MORE = 6;
    static final int TYPE_BANNER = 106;
    static final int TYPE_ADS = 107;
    static final int TYPE_GDT_ADS = 108;
    static final int TYPE_BAIDU_ADS = 109;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv_videos)
    XRecycleView recyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLayout;
    @BindView(R.id.iv_loading)
    ImageView mLoadingView;
    @BindView(R.id.tv_loading_name)
    TextView mErrorText;

    /**
     * Both are set to the attaching context; imageHost is the Glide host for every picture in the
     * rows.
     */
    Context context;
    Context imageHost;
    FLSAdapter adapter;
    /**
     * Created in onCreate and used by requestAd and openAd.
     */
    AdService adService;
    AdService adListener;
    private int catId;

    /**
     * The ranked items shown in the banner on top of a new load.
     */
    List<ItemInfo> positionItems = new ArrayList<>();
    /**
     * The last server item of the list; load-more asks for what follows it.
     */
    ItemInfo lastItem;
    /**
     * loading is set just before a load-more request, and noMore stops further ones; MoreHolder
     * reads both, noMore first, to pick the footer text.
     */
    boolean loading = false;
    boolean noMore = false;

    /**
     * The row holding the inline player and its position, -1 while nothing plays.
     */
    ViewGroup playContainer;
    int playingIndex = -1;
    int firstVisiblePos;
    int lastVisiblePos;
    Rect visibleRect = new Rect();

    /**
     * The category id travels as "cat_id" and is read back in onCreate; catId stays 0 without
     * arguments.
     */
    public static FLFragment newInstance(int catId) {
        FLFragment fragment = new FLFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.imageHost = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getInt("cat_id");
        }
        adService = ServiceFactory.create(AdService.class);
        adListener = adService;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_fl_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(this);
        recyclerView.addOnScrollListener(new FLFragmentScrollListener(this));
        adapter = new FLSAdapter();
        recyclerView.setAdapter(adapter);
        mLoadingLayout.setVisibility(View.VISIBLE);
        // Only an AnimationDrawable background is started; any other background stays still.
        Drawable drawable = mLoadingView.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        // The first load replaces whatever the list holds and sends id 0.
        loadItems(NEW_LOAD, 0);
    }

    @Override
    public void onPause() {
        // Pauses only when a row holds the player; the player stays attached to that row.
        super.onPause();
        if (playContainer != null) {
            SmallVideoPlayerManager.getInstance().pause();
        }
    }

    /**
     * id is the boundary item: the first on refresh, the last on load-more, 0 on a new load.
     */
    void loadItems(int mode, int id) {
        // Offline, no request is made: a toast appears, the refresh spinner and the load-more
        // state are cleared, and the loading panel shows the network error text.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getContext(), "无法访问网络，请检查网络链接");
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setLoadMore(false);
            mErrorText.setText(getString(R.string.network_error_pop));
            return;
        }
        // The observer is given the mode, so it can tell a refresh, a load-more and a new load
        // apart.
        ServiceFactory.create(HomeApi.class)
                .getVideoList(catId, DeviceUtils.getDeviceInfo(getActivity()), AppUtils.getVersionName(getActivity()), 8, mode, id, 0)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new FLFragmentHomeObserver(this, mode));
    }

    /**
     * Retry from the loading panel.
     */
    @OnClick(R.id.ll_loading)
    void OnClick() {
        // Resets the panel text from the error to the loading message before the new load.
        mErrorText.setText(getString(R.string.per_load_data));
        loadItems(NEW_LOAD, 0);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Asks for items newer than the first content row; with no content row, getFirstId gives
        // 0, the same id a new load sends.
        loadItems(REFRESH_LOAD, adapter.getFirstId());
    }

    public void refresh() {
        // Does nothing before the view is bound. setRefreshing(true) from code does not call the
        // refresh listener, so onRefresh is called directly after showing the spinner.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Ignored while a load-more is in flight, after the end has been reached, or while
        // lastItem is still unset.
        if (loading || noMore || lastItem == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            // The footer is dropped so it cannot be tapped again while offline.
            if (adapter.getItemCount() > 0) {
                recyclerView.post(new FLFragmentLoadMoreRunnable(this));
            }
            return;
        }
        // Set before the request, so another footer tap or scroll during it returns at the check
        // above.
        loading = true;
        recyclerView.setLoadMore(true);
        // Example: if the last server item has id 520, the request is LOAD_MORE with id 520.
        loadItems(LOAD_MORE, lastItem.getId());
    }

    void openImageSet(ItemInfo item) {
        // The item travels as a Serializable under "item_info" inside a Bundle stored under
        // "key.bundle"; ArticleImageActivity must read the same two keys.
        Intent intent = new Intent(getActivity(), ArticleImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_info", item);
        intent.putExtra("key.bundle", bundle);
        startActivity(intent);
    }

    /**
     * The ad is asked for by the item's pid as a string and its ad source; the observer receives
     * the result on the main thread.
     */
    private void requestAd(ItemInfo item, io.reactivex.Observer observer) {
        adService.getAd(String.valueOf(item.getPid()), item.getAdsFrom())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(observer);
    }

    class FLSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final FLFragment fragment = FLFragment.this;
        /**
         * Holds content, banner and ad items and, after each setData, exactly one footer at the
         * end.
         */
        private final List<ItemInfo> items = new ArrayList<>();

        /**
         * Merges a page by mode and keeps one load-more footer last.
         */
        public void setData(int mode, List<ItemInfo> list) {
            // The old footer is removed first, so pages never leave a footer between items.
            if (items.size() > 0 && items.get(items.size() - 1).getType() == TYPE_LOAD_MORE) {
                items.remove(items.size() - 1);
            }
            // Example: [a, b, footer] followed by a load-more of [c] gives [a, b, c, footer]; a
            // refresh of [z] instead gives [z, a, b, footer]. The list must not be null, since
            // addAll throws on null.
            switch (mode) {
                case REFRESH_LOAD:
                    items.addAll(0, list);
                    break;
                case LOAD_MORE:
                    items.addAll(list);
                    break;
                default:
                    items.clear();
                    items.addAll(list);
                    break;
            }
            ItemInfo footer = new ItemInfo();
            footer.setType(TYPE_LOAD_MORE);
            items.add(footer);
            // The whole list is redrawn, because where rows were inserted depends on the mode.
            notifyDataSetChanged();
        }

        public ItemInfo getItem(int position) {
            // Out-of-range positions, such as -1 for a holder with no adapter position, give null
            // instead of throwing.
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        /**
         * Rebinds one row with a state: 1 on the footer means nothing more, on an image row a
         * failed image.
         */
        public void updateState(int position, int state) {
            // The state travels as a payload. The payload overload below rebinds a footer through
            // MoreHolder.bind, and any other row gets a full bind through super.
            notifyItemChanged(position, state);
        }

        public void setItem(int position, Integer state) {
            // The Integer is unboxed for updateState, so a null state throws NullPointerException.
            updateState(position, state);
        }

        public void removeItem(int position) {
            // Positions outside the list are ignored; notifyItemRemoved moves the remaining rows
            // up without rebinding all of them.
            if (position >= 0 && position < items.size()) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }

        public int getFirstId() {
            // Skips banner, ad and footer items. Example: [banner, ad, item 87, item 80, footer]
            // gives 87, and a list holding only the footer gives 0.
            for (ItemInfo item : items) {
                if (item.getType() != TYPE_BANNER && item.getType() != TYPE_ADS && item.getType() != TYPE_LOAD_MORE) {
                    return item.getId();
                }
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            ItemInfo item = items.get(position);
            if (item.getType() == TYPE_ADS) {
                // adsFrom 0 or 1 with a pid above 0 is an own-server ad row; with no pid, or with
                // adsFrom 3, it becomes the Baidu row; any other source, such as 2, becomes the
                // GDT row.
                switch (item.getAdsFrom()) {
                    case 0:
                    case 1:
                        return item.getPid() > 0 ? TYPE_ADS : TYPE_BAIDU_ADS;
                    case 3:
                        return TYPE_BAIDU_ADS;
                    default:
                        return TYPE_GDT_ADS;
                }
            }
            // The banner and footer reuse their item types as view types; every other item is a
            // content row with view type 0.
            if (item.getType() == TYPE_BANNER || item.getType() == TYPE_LOAD_MORE) {
                return item.getType();
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // AdsHolder and GDTBanner share the item_fl_ad layout; the default case covers view
            // type 0, so content rows get ImgHolder.
            switch (viewType) {
                case TYPE_BANNER:
                    return new BannerHolder(inflater.inflate(R.layout.fg_rec_item_banner, parent, false));
                case TYPE_LOAD_MORE:
                    return new MoreHolder(inflater.inflate(R.layout.fg_rec_item_video_more, parent, false));
                case TYPE_ADS:
                    return new AdsHolder(inflater.inflate(R.layout.item_fl_ad, parent, false));
                case TYPE_GDT_ADS:
                    return new GDTBanner(inflater.inflate(R.layout.item_fl_ad, parent, false));
                case TYPE_BAIDU_ADS:
                    return new BaiduBanner(inflater.inflate(R.layout.fg_rec_item_baidu, parent, false));
                default:
                    return new ImgHolder(inflater.inflate(R.layout.item_fl_img, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A Baidu row matches none of these branches and stays as inflated.
            ItemInfo item = items.get(position);
            if (holder instanceof ImgHolder) {
                ((ImgHolder) holder).bind(item);
            } else if (holder instanceof BannerHolder) {
                ((BannerHolder) holder).bind();
            } else if (holder instanceof MoreHolder) {
                ((MoreHolder) holder).bind();
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind(item);
            } else if (holder instanceof GDTBanner) {
                ((GDTBanner) holder).bind(item);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Only a footer with a payload takes the short path; any other case falls back to
            // super, which calls the full bind above.
            if (payloads == null || payloads.isEmpty() || !(holder instanceof MoreHolder)) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                ((MoreHolder) holder).bind();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * An image set (up to three pictures) or an item with a video, which plays in the
         * picture's place.
         */
        class ImgHolder extends RecyclerView.ViewHolder {
            final FLSAdapter adapter = FLSAdapter.this;
            @BindView(R.id.fg_home_item_lmg_lyt)
            RelativeLayout mImageLayout;
            @BindView(R.id.fg_home_item_title)
            TextView mTitle;
            @BindView(R.id.fg_home_item_from)
            TextView mFrom;
            @BindView(R.id.fg_home_item_num)
            TextView mNum;
            @BindView(R.id.fg_home_item_img)
            ImageView mImage;
            @BindView(R.id.iv_play)
            ImageView mPlay;
            /**
             * The last bound item, which playVideo reads.
             */
            ItemInfo item;

            ImgHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(ItemInfo item) {
                this.item = item;
                mTitle.setText(item.getTitle());
                mFrom.setText(item.getFrom());
                mNum.setText(item.getViewsNumberFormat());
                // The play icon shows only for items with a video url.
                mPlay.setVisibility(TextUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);
                String[] urls = item.getImgUrls();
                if (urls != null && urls.length > 0) {
                    // The first picture fills the row, with the same placeholder used while
                    // loading and on error.
                    Glide.with(imageHost).load(urls[0])
                            .placeholder(R.drawable.ic_pre_load_img)
                            .error(R.drawable.ic_pre_load_img)
                            .centerCrop()
                            .listener(new GlideImageLoadListener(this))
                            .into(mImage);
                    // Example: with five urls, pictures 1 and 2 are preloaded and pictures 3 and 4
                    // are not.
                    for (int i = 1; i < urls.length && i < 3; i++) {
                        // The further pictures are only warmed in the cache for the gallery.
                        Glide.with(imageHost).load(urls[i]).listener(new ImageLoadListener(this)).preload();
                    }
                } else {
                    // Clearing cancels any pending load from this row's previous item, so its
                    // picture cannot land after the placeholder.
                    Glide.clear(mImage);
                    mImage.setImageResource(R.drawable.ic_pre_load_img);
                }
                // A recycled row gives the player back, or takes it when it shows the playing item.
                if (playContainer != null) {
                    // Example: the video plays at position 4 and, after scrolling back, this
                    // holder is rebound to position 4, so the player moves into its layout. The
                    // holder that held it, now rebound to position 12, takes the else branch and
                    // gives the player back.
                    if (playingIndex == getAdapterPosition()) {
                        playContainer = mImageLayout;
                        SmallVideoPlayerManager.getInstance().addToParent(mImageLayout);
                    } else if (playContainer == mImageLayout) {
                        SmallVideoPlayerManager.getInstance().removeFromParent();
                    }
                }
            }

            void playVideo(View view) {
                // Null until the first bind.
                if (item == null) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    // The container and position are recorded before play, so later binds and
                    // onPause can find the player.
                    playContainer = mImageLayout;
                    playingIndex = getAdapterPosition();
                    SmallVideoPlayerManager.getInstance().play(mImageLayout, item.getVideoUrl(), item.getTitle());
                } else {
                    openImageSet(item);
                }
            }
        }

        /**
         * The category's ranked items as pages on top of the list.
         */
        class BannerHolder extends RecyclerView.ViewHolder {
            final FLSAdapter adapter = FLSAdapter.this;
            final ViewPager pager;
            final TextView title;
            /**
             * Parallel lists: videos[i] is page i and titles[i] is its caption.
             */
            List<ItemInfo> videos = new ArrayList<>();
            List<String> titles = new ArrayList<>();

            BannerHolder(View itemView) {
                super(itemView);
                pager = (ViewPager) itemView.findViewById(R.id.rec_banner_pager);
                title = (TextView) itemView.findViewById(R.id.rec_banner_title);
                // The ad tag of the banner layout is hidden for these pages.
                itemView.findViewById(R.id.iv_ad_tag).setVisibility(View.GONE);
                // Added once in the constructor, because the same pager is reused across binds.
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Guards against a page index beyond the current captions.
                        if (position < titles.size()) {
                            title.setText(titles.get(position));
                        }
                    }
                });
            }

            void bind() {
                // Refilled from positionItems on each bind, so later changes to positionItems
                // reach the pages only at the next bind.
                videos.clear();
                titles.clear();
                for (ItemInfo info : positionItems) {
                    videos.add(info);
                    titles.add(info.getTitle());
                }
                // A new adapter on every bind rebuilds every page from the fresh lists.
                pager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return videos.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // Each page's key object is its ImageView itself.
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        final ItemInfo info = videos.get(position);
                        ImageView imageView = new ImageView(container.getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // -1 is MATCH_PARENT for both width and height, so the picture fills the
                        // page.
                        container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                        // An ad page shows its own image url if present; otherwise, with a pid,
                        // the ad is fetched and BannerAdLoadObserver gets the page position and
                        // view. With neither, the page stays blank but is still tappable.
                        if (info.getType() == TYPE_ADS) {
                            if (!TextUtils.isEmpty(info.getAdsImgUrl())) {
                                Glide.with(imageHost).load(info.getAdsImgUrl()).centerCrop().into(imageView);
                            } else if (info.getPid() > 0) {
                                requestAd(info, new BannerAdLoadObserver(BannerHolder.this, position, imageView));
                            }
                            imageView.setOnClickListener(v -> openAd(info));
                        } else {
                            // A ranked item shows its first picture, if any, and opens as an image
                            // set.
                            if (info.getImgUrls() != null && info.getImgUrls().length > 0) {
                                Glide.with(imageHost).load(info.getImgUrls()[0]).centerCrop().into(imageView);
                            }
                            imageView.setOnClickListener(v -> openImageSet(info));
                        }
                        return imageView;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Removes the same ImageView that instantiateItem added.
                        container.removeView((View) object);
                    }
                });
                // The caption starts at the first page's title, since setting the adapter does not
                // report page 0 as selected.
                if (titles.size() > 0) {
                    title.setText(titles.get(0));
                }
            }
        }

        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView mMore;

            MoreHolder(View itemView) {
                super(itemView);
                mMore = (TextView) itemView.findViewById(R.id.fg_home_item_more_text);
                // The whole footer row is tappable, not only its text.
                itemView.setOnClickListener(this);
            }

            void bind() {
                // noMore takes precedence over loading.
                if (noMore) {
                    mMore.setText("没有更多数据");
                } else if (loading) {
                    mMore.setText("加载中...");
                } else {
                    mMore.setText("点击加载更多");
                }
                // The footer is hidden when it is at position 0, that is when it is the only row.
                mMore.setVisibility(getAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onClick(View view) {
                // Goes through the same checks as scrolling, so taps while loading, after the end
                // or while offline make no request.
                onLoadMore();
            }
        }

        /**
         * An ad of the app's own ad servers.
         */
        class AdsHolder extends RecyclerView.ViewHolder {
            final FLSAdapter adapter = FLSAdapter.this;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.tv_des)
            TextView tv_ad_des;
            /**
             * The bound ad, which OnClick reads.
             */
            private ItemInfo item;

            AdsHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(ItemInfo item) {
                this.item = item;
                // An ad that already carries its image url is shown at once; otherwise a
                // placeholder shows and the ad is requested, with FLAdsObserver given this holder
                // and the item.
                if (!TextUtils.isEmpty(item.getAdsImgUrl())) {
                    Glide.with(imageHost).load(item.getAdsImgUrl()).centerCrop().into(iv_ad_big);
                } else {
                    Glide.with(imageHost).load(R.drawable.image_ad_placeholder).centerCrop().into(iv_ad_big);
                    requestAd(item, new FLAdsObserver(this, item));
                }
            }

            void OnClick(View view) {
                // Taps before the first bind do nothing.
                if (item != null) {
                    openAd(item);
                }
            }
        }

        /**
         * A GDT native ad.
         */
        class GDTBanner extends RecyclerView.ViewHolder {
            final FLSAdapter adapter = FLSAdapter.this;
            final View view;
            @BindView(R.id.iv_ad_big)
            ImageView iv_ad_big;
            @BindView(R.id.tv_ad_title)
            TextView tv_ad_title;
            @BindView(R.id.tv_des)
            TextView tv_ad_des;
            /**
             * clickItem does nothing while this is null.
             */
            NativeADDataRef adData;
            private ItemInfo item;

            GDTBanner(View itemView) {
                super(itemView);
                view = itemView;
                ButterKnife.bind(this, itemView);
            }

            void bind(ItemInfo item) {
                // Rebinding the same item returns early, so a full redraw does not start another
                // NativeAD load for the row.
                if (this.item == item) {
                    return;
                }
                this.item = item;
                // A detached fragment starts no ad load.
                if (getActivity() != null) {
                    String posId = StringUtils.isEmpty(item.getGdtId()) ? "YOUR_GDT_POS_ID" : item.getGdtId();
                    // loadAD(1) requests a single ad for this row, with GdtNativeAdListener
                    // receiving this holder and the item.
                    new NativeAD(getActivity(), "YOUR_GDT_APP_ID", posId, new GdtNativeAdListener(this, item)).loadAD(1);
                }
            }

            void clickItem(View view) {
                if (adData != null) {
                    // The tapped view is passed to the SDK's click handling.
                    adData.onClicked(view);
                }
            }
        }

        class BaiduBanner extends RecyclerView.ViewHolder {
            final FLSAdapter adapter = FLSAdapter.this;

            BaiduBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void clickItem(View view) {
            }
        }
    }

    /**
     * An own-server ad opens only with its gp, image id and url; the click is reported first.
     */
    void openAd(ItemInfo item) {
        // Example: an ad that has a gp and a url but image id 0 does nothing when tapped.
        if (!TextUtils.isEmpty(item.getAdsGp()) && item.getAdsImgId() > 0 && !TextUtils.isEmpty(item.getAdsUrl())) {
            adService.reportClick(item.getAdsGp(), item.getAdsImgId(), item.getAdsFrom());
            AppUtils.openUrlOrDownload(item.getAdsUrl(), item.getAdDownloadUrl());
        }
    }
}
