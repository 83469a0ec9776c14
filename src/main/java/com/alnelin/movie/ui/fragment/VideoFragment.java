/*
 * Shows a pull-to-refresh, paged list of short videos mixed with ad rows and ending in a footer
 * row. loadVideos fetches a page on the IO scheduler and hands it, with its mode, to
 * VideoHomeObserver, while VideoAdapter.addItems merges pages by mode (prepend on refresh, append
 * on load more, replace on a new load) and keeps the footer last. Swipe refresh, the footer click
 * and loadMore all go through loadVideos, keyed by the first id or by the id just before the
 * footer. The flags noMoreData and loadingMore and the pair playingLayout and playingPosition are
 * shared by the fragment and its holders. The footer text reads the flags, and renderItem moves
 * the player from SmallVideoPlayerManager.getInstance() onto whichever row shows the playing
 * position.
 */
package com.alnelin.movie.ui.fragment;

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
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.alnelin.AdService;
import com.alnelin.HomeApi;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.ItemInfo;
import com.alnelin.movie.bean.PhAdResult;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.XRecycleView;
import com.alnelin.movie.widget.YJPercentRelativeLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment
    implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.LoadMoreListener {

  /**
   * Load modes; each is sent to the server with the request and also chooses how addItems merges
   * the returned page.
   */
  private static final int REFRESH_LOAD = 1;
  private static final int LOAD_MORE = 2;
  private static final int NEW_LOAD = 3;
  /**
   * Row types: TYPE_VIDEO and TYPE_LOAD_MORE_BUTTON serve unchanged as view types, while an item
   * whose type is TYPE_ADS is turned by getItemViewType into TYPE_ADS, TYPE_GDT_ADS or
   * TYPE_BAIDU_ADS.
   */
  private static final int TYPE_VIDEO = 4;
  private static final int TYPE_LOAD_MORE_BUTTON = 6;
  private static final int TYPE_ADS = 107;
  private static final int TYPE_GDT_ADS = 108;
  private static final int TYPE_BAIDU_ADS = 109;

  VideoAdapter adapter;
  /**
   * When true, loadMore returns at once and the footer shows its no-more text.
   */
  boolean noMoreData;
  /**
   * Adapter position of the row last tapped to play, -1 before any; renderItem compares it with
   * each holder's position to decide where the player belongs.
   */
  int playingPosition = -1;
  /**
   * Row layout hosting the player; null until the first play, and onPause and renderItem skip all
   * player work while it is null.
   */
  RelativeLayout playingLayout;
  AdService adApi;
  /**
   * Visible row range; payload rebinds of video rows outside it are skipped.
   */
  int firstVisible;
  int lastVisible;
  Context context;
  private HomeApi videoApi;
  /**
   * Set by loadMore and read by the footer for both its text and its click handling.
   */
  boolean loadingMore;
  private boolean initialized = true;

  @BindView(R.id.fg_video_recycle_view) XRecycleView mRecyclerView;
  @BindView(R.id.fg_video_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.video_double_click) ImageView mDoubleClick;
  private Rect visibleRect;
  @BindView((R.id.tv_loading_name)) TextView mErrorText;
  @BindView(R.id.iv_loading) ImageView mLoadingView;
  @BindView(R.id.ll_loading) LinearLayout mLoadingLayout;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fg_video_layout, container, false);
    ButterKnife.bind(this, view);
    // The first page is requested right away with NEW_LOAD, which replaces the list, and the
    // loading layout with its frame animation is then shown.
    loadVideos(NEW_LOAD, 0, 0);
    if (mLoadingLayout != null) mLoadingLayout.setVisibility(View.VISIBLE);
    if (mLoadingView != null) {

      // Only an AnimationDrawable background is started; any other background is left as it is.
      Drawable tvDrawable = mLoadingView.getBackground();
      if (tvDrawable instanceof AnimationDrawable) {
        ((AnimationDrawable) tvDrawable).start();
      }
    }
    return view;
  }

  /**
   * Retries the first load from scratch, with NEW_LOAD and id 0.
   */
  @OnClick(2131296706) void OnClick() {
    loadVideos(NEW_LOAD, 0, 0);
  }

  public void loadVideos(int mode, int id, int flag) {
    // Offline: shows a toast, stops the refresh spinner and writes the network error into the
    // error text, then sends no request.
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
    String imie = DeviceUtils.getDeviceInfo(getActivity());
    // A new HomeApi is built on each call; the request runs on the IO scheduler and
    // VideoHomeObserver receives the result on the main thread together with mode.
    videoApi = ServiceFactory.create(HomeApi.class);
    videoApi.getVideoList(25, imie, AppUtils.getVersionName(getActivity()), 8, mode, id, flag)
        .subscribeOn(IoScheduler.io())
        .observeOn(MainScheduler.mainThread())
        .subscribe(new VideoHomeObserver(this, mode));
  }

  @Override public void onPause() {
    super.onPause();
    // Only pauses the shared player if a row has been played in this fragment.
    if (playingLayout != null) {
      SmallVideoPlayerManager.getInstance().pause();
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
    visibleRect = new Rect();
    mRecyclerView.getHitRect(visibleRect);
    mRecyclerView.setLoadMoreListener(this);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mRecyclerView.addOnScrollListener(new VideoScrollListener(this));

    adapter = new VideoAdapter();
    mRecyclerView.setAdapter(adapter);
  }

  @Override public void onRefresh() {
    // Does nothing before onViewCreated has made the adapter; otherwise asks for items newer than
    // the first id, which is 0 when the list is empty.
    if (adapter != null) {
      MobclickAgent.onEvent(context, "small_video_visible");
      loadVideos(REFRESH_LOAD, adapter.getFirstId(), 0);
    }
  }

  @Override public void loadMore() {
    // Skips silently when no more pages exist or the device is offline; unlike the footer click,
    // no toast is shown.
    if (noMoreData) return;
    if (!NetworkUtils.isNetworkConnected(getActivity())) return;
    if (adapter != null && mRecyclerView != null) {
      loadingMore = true;
      mRecyclerView.setLoadMore(true);
      // getScrollOffset gives -1 when the field can't be read, which takes the same branch as a
      // list at offset 0.
      int offSet = getScrollOffset();
      if (offSet <= 0) {
        // Redraw the footer so it shows the loading state
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
      }
      // Pages from the id just before the footer, so the footer's own id is never used as the key.
      loadVideos(LOAD_MORE, adapter.getSecondLastId(), 0);
    }
  }

  // Reads RecyclerView's private scroll offset field by reflection, -1 if unavailable
  public int getScrollOffset() {
    int mContentOffset = -1;
    try {
      Field mContentOffsetField = RecyclerView.class.getDeclaredField("ʻʼ");
      mContentOffsetField.setAccessible(true);
      mContentOffset = mContentOffsetField.getInt(mRecyclerView);
    } catch (NoSuchFieldException e) {
      ErrorReporter.report(e);
    } catch (IllegalAccessException e) {
      ErrorReporter.report(e);
    }

    return mContentOffset;
  }

  public void scrollToTopAndRefresh() {
    if (mRecyclerView != null) {
      mRecyclerView.scrollToPosition(0);
      onRefresh();
      // The double-click hint fades only while fully opaque: a 300 ms fade from 1 to 0 that starts
      // one second after the refresh is requested.
      if (mDoubleClick != null && mDoubleClick.getAlpha() == 1) {
        ObjectAnimator alphaAnim =
            ObjectAnimator.ofFloat(mDoubleClick, "alpha", 1.0f, 0.0f).setDuration(300);
        alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
        alphaAnim.setStartDelay(1000);
        alphaAnim.start();
      }
    }
  }

  /**
   * Holds one flat list of server items that, after each addItems, ends with the footer; paging
   * keys come from getFirstId and getSecondLastId.
   */
  class VideoAdapter extends RecyclerView.Adapter {
    private List<ItemInfo> items = new ArrayList<>();

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      RecyclerView.ViewHolder h;
      switch (viewType) {
        case TYPE_VIDEO:
          View view = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.fg_rec_item_video, viewGroup, false);
          h = new VideoViewHolder(view);
          break;
        case TYPE_LOAD_MORE_BUTTON:
          View moreView = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.fg_rec_item_video_more, viewGroup, false);
          h = new MoreHolder(moreView);
          break;
        case TYPE_ADS:
          // Inflated with a null parent, so the layout params on the ad layout's root are not
          // applied.
          View adsView = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.fg_rec_item_ads, null);
          h = new AdsHolder(adsView);
          break;
        // Banner ads get a code-built 64 dp, white, full-width container; this one also gets 8 dp
        // start and end padding, while the Baidu container below has none.
        case TYPE_GDT_ADS:
          RelativeLayout gdtContainer = new RelativeLayout(getActivity());
          int gdtHeight = DeviceUtils.dpToPx(getContext(), 64);
          RecyclerView.LayoutParams gdtLp =
              new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gdtHeight);
          gdtContainer.setLayoutParams(gdtLp);
          gdtContainer.setBackgroundColor(Color.WHITE);
          int gdtMargin = DeviceUtils.dpToPx(getActivity(), 8);
          ViewCompat.setPaddingRelative(gdtContainer, gdtMargin, 0, gdtMargin, 0);
          h = new GdtAdHolder(gdtContainer);
          break;
        case TYPE_BAIDU_ADS:
          RelativeLayout baiduContainer = new RelativeLayout(getActivity());
          int baiduHeight = DeviceUtils.dpToPx(getContext(), 64);
          RecyclerView.LayoutParams baiduLp =
              new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baiduHeight);
          baiduContainer.setLayoutParams(baiduLp);
          baiduContainer.setBackgroundColor(Color.WHITE);
          h = new BaiduAdHolder(baiduContainer);
          break;
        // Any unexpected view type gets a footer row, so a holder is always returned.
        default:
          View moreView2 = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.fg_rec_item_video_more, viewGroup, false);
          h = new MoreHolder(moreView2);
          break;
      }
      return h;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {

      if (h instanceof VideoViewHolder) {
        ((VideoViewHolder) h).bind(getItem(p));
      } else if (h instanceof MoreHolder) {
        ((MoreHolder) h).updateState();
      } else if (h instanceof AdsHolder) {
        ((AdsHolder) h).bind(getItem(p));
      } else if (h instanceof GdtAdHolder) {
        ((GdtAdHolder) h).bind(getItem(p));
      } else if (h instanceof BaiduAdHolder) {
        ((BaiduAdHolder) h).bind(getItem(p));
      }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int p, List payloads) {
      // With no payload the full bind above runs; with one, the footer only refreshes its text and
      // a video row is redrawn only when its position lies in firstVisible..lastVisible, so with
      // 3..7 a payload for row 9 is dropped.
      if (payloads == null || payloads.size() == 0) {
        super.onBindViewHolder(h, p, payloads);
      } else {
        if (h instanceof MoreHolder) {
          ((MoreHolder) h).updateState();
        } else if (h instanceof VideoViewHolder) {
          if (p <= lastVisible && p >= firstVisible) {
            ((VideoViewHolder) h).renderItem(getItem(p));
          }
        }
      }
    }

    @Override public int getItemCount() {
      return items.size();
    }

    public void addItems(int mode, List<ItemInfo> list) {
      ItemInfo moreButton = null;
      // The last entry is held and removed if it is the footer; after the merge it is appended
      // again, so the same footer object stays at the end, and a new footer is made only when the
      // list was empty.
      if (items.size() > 0) {
        ItemInfo lastItem = items.get(items.size() - 1);
        moreButton = lastItem;
        if (lastItem.getType() == TYPE_LOAD_MORE_BUTTON) {
          items.remove(lastItem);
        }
      }
      switch (mode) {
        case REFRESH_LOAD:
          // Newer items go on top and the first new id is stored as video_new_id; this reads
          // list.get(0), so a refresh page must not be empty.
          items.addAll(0, list);
          AppContext.putInt("video_new_id", list.get(0).getId());
          break;
        case LOAD_MORE:
          items.addAll(list);
          break;
        case NEW_LOAD:
          items.clear();
          items.addAll(list);
          break;
      }

      if (moreButton == null) {
        moreButton = new ItemInfo();
        moreButton.setType(TYPE_LOAD_MORE_BUTTON);
      }
      items.add(moreButton);

      notifyDataSetChanged();
    }

    public ItemInfo getItem(int position) {
      ItemInfo item = null;
      // Positions past the end give null rather than throwing.
      if (position < items.size()) {
        item = items.get(position);
      }
      if (item != null && item.isRefresh()) {
        // Reading a row at position 15 or later clears its refresh flag, so the refresh toast in
        // renderItem appears only near the top; getItemViewType calls this too, so the flag can
        // drop before the row is bound.
        if (position > 14) {
          item.setRefresh(false);
        }
      }
      return item;
    }

    @Override public int getItemViewType(int p) {
      int viewType;
      ItemInfo item = getItem(p);
      if (item != null) {
        // Example: an ad item with adsFrom 1 and pid 5 gets TYPE_ADS, while with pid 0 it gets
        // TYPE_BAIDU_ADS; adsFrom 3 gives TYPE_BAIDU_ADS and any other source, such as 2, gives
        // TYPE_GDT_ADS.
        if (item.getType() == TYPE_ADS) {
          switch (item.getAdsFrom()) {
            case 0:
            case 1:
              if (item.getPid() > 0) {
                viewType = TYPE_ADS;
              } else {
                viewType = TYPE_BAIDU_ADS;
              }
              break;
            case 3:
              viewType = TYPE_BAIDU_ADS;
              break;
            default:
              viewType = TYPE_GDT_ADS;
              break;
          }
        } else {
          viewType = item.getType();
        }
      } else {
        viewType = getItem(p).getType();
      }
      return viewType;
    }

    /**
     * Rebinds one row with a state; a video row whose picture failed is drawn again.
     */
    public void updateItem(int position, int state) {
      notifyItemChanged(position, state);
    }

    public int getFirstId() {
      // Key for refresh requests; 0 when the list is empty.
      int firstId = 0;
      if (items.size() > 0) {
        firstId = items.get(0).getId();
      }
      return firstId;
    }

    /**
     * Skips the footer. For example, 10 videos plus the footer (size 11) return the id at index 9.
     * Fewer than 2 entries return 0.
     */
    public int getSecondLastId() {
      int secondLastId = 0;
      if (items.size() > 1) {
        secondLastId = items.get(items.size() - 2).getId();
      }
      return secondLastId;
    }
  }

  class VideoViewHolder extends RecyclerView.ViewHolder {
    final VideoFragment videoFragment = VideoFragment.this;

    @BindView(R.id.fg_home_item_lmg_lyt) RelativeLayout rlVideo;
    @BindView(R.id.fg_home_item_title) TextView tvTitle;
    @BindView(R.id.fg_home_item_num) TextView tvNum;
    @BindView(R.id.fg_home_item_from) TextView tvFrom;
    @BindView(R.id.fg_home_item_img) ImageView iVImg;
    @BindView(R.id.channel_item_commit_view) ImageView mBook;
    @BindView(R.id.refresh_toast) TextView mRefreshToast;
    @BindView(R.id.refresh_toast_layout) LinearLayout mToastlayout;

    ItemInfo item;

    public VideoViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(ItemInfo item) {
      // bind is the only place the item is stored on the holder, and playVideo reads it later, so
      // payload redraws through renderItem keep the item from the last full bind.
      this.item = item;
      item.setCateType(25);
      renderItem(item);
    }

    public void renderItem(final ItemInfo item) {

      // An empty title or source hides its view; VISIBLE is set again because holders are
      // recycled.
      if (TextUtils.isEmpty(item.getTitle())) {
        tvTitle.setVisibility(View.GONE);
      } else {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(item.getTitle());
      }

      if (TextUtils.isEmpty(item.getFrom())) {
        tvFrom.setVisibility(View.GONE);
      } else {
        tvFrom.setVisibility(View.VISIBLE);
        tvFrom.setText(item.getFrom());
      }
      if (item.isRefresh()) {
        mToastlayout.setVisibility(View.VISIBLE);
        mRefreshToast.setText("刚刚观看到这里，点击加载更多视频");
      } else {
        mToastlayout.setVisibility(View.GONE);
      }
      tvNum.setText(item.getViewsNumberFormat());
      final String[] imgUrls = item.getImgUrls();
      // With no picture URL or no context, any pending Glide load is cleared and the placeholder
      // is set, so a recycled row never keeps another item's picture.
      if (imgUrls != null && imgUrls.length > 0 && context != null) {
        Glide.with(context)
            .load(imgUrls[0])
            .placeholder(R.drawable.ic_pre_load_img)
            .error(R.drawable.ic_pre_load_img)
            .centerCrop()
            .listener(new VideoThumbLoadListener(this))
            .into(iVImg);
      } else {
        Glide.clear(iVImg);
        iVImg.setImageResource(R.drawable.ic_pre_load_img);
      }
      // Once something has played, the row at playingPosition takes the player into its picture
      // area and becomes playingLayout, and a recycled row that still hosts the player but now
      // shows another position gives it up.
      if (playingLayout != null) {
        if (playingPosition == getAdapterPosition()) {
          playingLayout = rlVideo;
          SmallVideoPlayerManager.getInstance().addToParent(rlVideo);
        } else {
          if (playingLayout == rlVideo) {
            SmallVideoPlayerManager.getInstance().removeFromParent();
          }
        }
      }
    }

    @OnClick({ R.id.fg_home_item_lmg_lyt, R.id.refresh_toast }) void playVideo(View v) {
      switch (v.getId()) {
        case R.id.fg_home_item_lmg_lyt:
          MobclickAgent.onEvent(getContext(), "play_min_video");
          // Records the host and position before play, so later binds can find which row owns the
          // player.
          playingLayout = rlVideo;
          playingPosition = getAdapterPosition();
          SmallVideoPlayerManager.getInstance()
              .play(rlVideo, item.getVideoUrl(), item.getTitle());
          break;
        case R.id.refresh_toast:
          scrollToTopAndRefresh();
          break;
      }
    }
  }

  /**
   * The footer row; the whole row is clickable, not only its text.
   */
  class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.fg_home_item_more_text) TextView mMore;

    public MoreHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    public void updateState() {
      // Text priority: no more data, then loading, then the tap prompt; being offline overrides
      // all three.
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
        // The footer text is hidden when the footer sits at position 0, that is, when the list
        // holds nothing else.
        if (getAdapterPosition() > 0) {
          mMore.setVisibility(View.VISIBLE);
        } else {
          mMore.setVisibility(View.GONE);
        }
      }
    }

    @Override public void onClick(View v) {
      // Each blocking case gets a toast, checked in the order offline, already loading, no more
      // data; only when none applies does it call loadMore.
      if (!NetworkUtils.isNetworkConnected(getActivity())) {
        ToastUtils.showToast(getActivity(), "网络错误");
        mMore.setText("网络不可用");
      } else if (loadingMore) {
        ToastUtils.showToast(getActivity(), "正在加载");
      } else if (noMoreData) {
        ToastUtils.showToast(getActivity(), "数据已全部加载");
      } else {
        loadMore();
      }
    }
  }

  class AdsHolder extends RecyclerView.ViewHolder {
    final VideoFragment fragment = VideoFragment.this;
    @BindView(R.id.rec_ads_layout) YJPercentRelativeLayout percentRelativeLayout;
    @BindView(R.id.rec_item_ads_view) ImageView mAdsView;
    private ItemInfo adItem;

    public AdsHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    public void bind(ItemInfo item) {
      if (item != null) {
        adItem = item;
        // The local placeholder is loaded first, so ads from other sources, or with pid 0, keep
        // showing it.
        if (context != null) {
          Glide.with(context)
              .load(R.drawable.image_ad_placeholder)
              .centerCrop()
              .into(mAdsView);
        }
        if (item.getAdsFrom() == 0 || item.getAdsFrom() == 1) {
          if (item.getPid() > 0) {
            if (!TextUtils.isEmpty(item.getAdsImgUrl())) {
              if (context != null) {
                Glide.with(context)
                    .load(item.getAdsImgUrl())
                    .placeholder(R.drawable.image_ad_placeholder)
                    .error(R.drawable.image_ad_placeholder)
                    .centerCrop()
                    .into(mAdsView);
              }
            } else {
              // With no image URL, the ad is fetched by pid and VideoAdsObserver fills this holder.
              requestAd(String.valueOf(item.getPid()), item.getAdsFrom(), new VideoAdsObserver(this, item));
            }
          }
        }
      }
    }

    @OnClick(R.id.rec_item_ads_view) void OnClick(View v) {
      // A click acts only when gp is non-empty, the image id is above 0 and a URL exists; the
      // click is reported only once requestAd has created adApi, while the URL opens either way.
      if (adItem != null) {
        String gp = adItem.getAdsGp();
        if (!TextUtils.isEmpty(gp)) {
          int adsImgId = adItem.getAdsImgId();
          String adsUrl = adItem.getAdsUrl();
          if (adsImgId > 0 && !TextUtils.isEmpty(adsUrl)) {
            if (adApi != null) {
              adApi.reportClick(gp, adsImgId, adItem.getAdsFrom());
            }
            AppUtils.openUrlOrDownload(adsUrl, adItem.getAdDownloadUrl());
          }
        }
      }
    }
  }

  private void requestAd(String pid, int adsFrom, Observer<PhAdResult> adResultObserver) {
    // Stores the new AdService in adApi, which AdsHolder's click handler uses to report clicks.
    adApi = ServiceFactory.create(AdService.class);
    adApi.getAd(pid, adsFrom).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(adResultObserver);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Logs the same visibility event that onRefresh sends.
    if (isVisibleToUser) {
      MobclickAgent.onEvent(context, "small_video_visible");
    }
  }

  class GdtAdHolder extends RecyclerView.ViewHolder {
    private RelativeLayout container;

    public GdtAdHolder(RelativeLayout container) {
      super(container);
      this.container = container;
    }

    public void bind(ItemInfo item) {
      // Clears the recycled container so each bind holds exactly one new banner; the old banner is
      // destroyed first.
      for (int i = 0; i < container.getChildCount(); i++) {
        View child = container.getChildAt(i);
        if (child instanceof BannerView) {
          ((BannerView) child).destroy();
        }
      }
      container.removeAllViews();
      String posId = null;
      // Uses the item's GDT id when present, otherwise a fixed position id; the app id is always
      // fixed.
      if (item != null && !StringUtils.isEmpty(item.getGdtId())) {
        posId = item.getGdtId();
      } else {
        posId = "YOUR_GDT_POS_ID";
      }
      BannerView bv = new BannerView(getActivity(), ADSize.BANNER, "YOUR_GDT_APP_ID", posId);

      RelativeLayout.LayoutParams containerLp =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      // Each banner fills the width and is centred vertically in the 64 dp row.
      containerLp.addRule(RelativeLayout.CENTER_IN_PARENT);
      bv.setLayoutParams(containerLp);
      container.addView(bv);
      bv.setRefresh(10);
      bv.loadAD();
    }
  }

  class BaiduAdHolder extends RecyclerView.ViewHolder {
    private RelativeLayout container;

    public BaiduAdHolder(RelativeLayout container) {
      super(container);
      this.container = container;
    }

    public void bind(ItemInfo item) {
      container.removeAllViews();
      if (item != null && !StringUtils.isEmpty(item.getBaiduId())) {
        String code = item.getBaiduId();
      }
    }
  }
}
