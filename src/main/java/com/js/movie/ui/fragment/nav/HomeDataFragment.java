/*
 * Shows the home screen as one ViewPager page per content card, with a tab strip, a search and
 * filter bar, a sliding "continue watching" banner and a channel menu opened over the activity.
 * Cards come first from the local CardHelp store so tabs appear at once, and then loadCardList
 * asks CardService for them and hands the answer to TabDataObserver on the main thread. If the
 * store has no cards, a loading view is inflated from a stub and stays up until data arrives.
 * Listener, observer and handler classes in this package call back in through the package-level
 * members and the static accessors. cardList, the adapter's cards and the pager position must stay
 * aligned by index.
 */
package com.js.movie.ui.fragment.nav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.bean.MovieResult;
import com.js.movie.bean.depot.DpKey;
import com.js.movie.db.bean.CardInfo;
import com.js.movie.db.bean.HVideoBean;
import com.js.movie.db.help.CardHelp;
import com.js.movie.db.help.HVideoHelp;
import com.js.movie.ui.DownloadingVideoActivity;
import com.js.movie.ui.MainActivity;
import com.js.movie.ui.SearchActivity;
import com.js.movie.ui.VideoDepotActivity;
import com.js.movie.ui.VideoHistoryActivity;
import com.js.movie.ui.VideoMenuActivity;
import com.js.movie.ui.VideoPlayerActivity;
import com.js.movie.ui.fragment.ChannerMenuFragment;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.util.ToastUtil;
import com.js.movie.widget.UnRelativeLayout;
import com.js.movie.widget.tab.YJTabLayout;
import com.alnelin.AppStartTracker;
import com.alnelin.CardService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.ServiceFactory2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fragment hosting the home pager; its views are bound by ButterKnife in onCreateView, so every
 * bound field is null before that.
 */
public class HomeDataFragment extends Fragment {
    @BindView(R.id.main_appbar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.fg_scroll_tab_layout)
    RelativeLayout mSearchTabLayout;
    @BindView(R.id.fg_home_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fg_home_tab_layout)
    YJTabLayout mTabLayout;
    @BindView(R.id.fg_home_loading_view)
    ViewStub mStubPerView;

    @BindView(R.id.fg_tab_filter_movie_layout)
    LinearLayout mMovieLayout;
    @BindView(R.id.fg_tab_filter_layout)
    UnRelativeLayout mFilterLayout;
    @BindView(R.id.fg_tab_filter_cache_layout)
    LinearLayout mCacheLayout;
    @BindView(R.id.movie_text1)
    TextView mTextView1;
    @BindView(R.id.movie_text2)
    TextView mTextView2;
    @BindView(R.id.fg_tab_filter2)
    TextView mTabFilter;
    @BindView(R.id.fg_tab_search_layout)
    RelativeLayout mTabSearchLayout;
    @BindView(R.id.fg_tab_search)
    TextView mTabSearch;

    @BindView(R.id.iv_all_channel)
    ImageView mAllChannelImageView;

    @BindView(R.id.video_refresh_toast)
    TextView mToastText;

    @BindView(R.id.history_toast_layout)
    RelativeLayout mToastLayout;
    /**
     * Set by showHistoryToast when the saved last-played entry is found; the banner click handler
     * needs its URL and p_index to resume playback.
     */
    private HVideoBean historyVideo;

    /**
     * Read by the adapter's setCards: when true, every cached page is flagged for refresh and the
     * flag is reset, so it applies to one card update only.
     */
    private boolean refreshPending = false;
    /**
     * Inflated from mStubPerView only when the store holds no cards; stays null otherwise, so
     * every use is null-guarded.
     */
    View loadingView;
    TextView loadingNameText;
    int tabIndex;
    HomeDataPagerAdapter pagerAdapter;
    Context context;

    // accessors for the listener and observer classes of this package
    static int callMeasureTabsWidth(HomeDataFragment fragment, int position) {
        return fragment.measureTabsWidth(position);
    }

    static boolean callPlayIfPlayable(HomeDataFragment fragment, MovieResult result) {
        return fragment.playIfPlayable(result);
    }

    /**
     * Click target for the all-channels icon; the icon's own view is passed on so the menu can
     * start from its position.
     */
    @OnClick(R.id.iv_all_channel)
    public void openAllChannelFram(View view){
        toggleChannelMenu(view);
    }
    /**
     * Toggles the channel menu, which is found by its class-name tag in the activity's fragment
     * manager: if one exists it is removed, otherwise a new one replaces the content of
     * R.id.menu_content.
     */
    public void toggleChannelMenu(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (fragment != null) {
            hideChannelMenu();
        } else {
            fragment = new ChannerMenuFragment();
            Bundle bundle = new Bundle();
            // getLocationInWindow fills [x, y] in window pixels; an icon at (980, 120) yields
            // startX 980.0 and startY 120.0 in the menu's arguments.
            int loc[] = new int[2];
            view.getLocationInWindow(loc);
            bundle.putFloat("startX", loc[0]);
            bundle.putFloat("startY", loc[1]);
            fragment.setArguments(bundle);
            transaction.replace(R.id.menu_content, fragment, ChannerMenuFragment.class.getName())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commitAllowingStateLoss does not throw if the activity has already saved its state,
            // at the cost of the transaction possibly being lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the channel menu with a close transition; does nothing when no fragment carries the
     * tag.
     */
    public void hideChannelMenu() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (fragment != null) {
            transaction.remove(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commit();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for loadCardList's connectivity check, which only needs a context, not the
        // activity.
        this.context = context;
    }

    ObjectAnimator toastAnimator;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStartTracker.getInstance().reportPlayEvent(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        // Binding must happen here so that onViewCreated, which runs next, finds every @BindView
        // field set.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Mirrors the cards shown by the adapter, indexed by pager position; measureTabsWidth and the
     * filter and depot clicks read it by current item.
     */
    List<CardInfo> cardList = new ArrayList<>();
    boolean hasCards = false;
    int offset = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabSearch.setText("搜你想看");

        // The filter bar background starts fully transparent (alpha 0 of 255); the drawable is set
        // back so the view uses the changed instance.
        if (mFilterLayout != null) {
            Drawable drawable = mFilterLayout.getBackground();
            if (drawable != null) {
                drawable.setAlpha(0);
                mFilterLayout.setBackground(drawable);
            }
        }
        // The child fragment manager nests the page fragments under this fragment, so they follow
        // its lifecycle rather than the activity's.
        pagerAdapter = new HomeDataPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per page from getPageTitle, so tabs follow the
        // adapter's card list.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        mViewPager.addOnPageChangeListener(new FilterPageChangeListener(this));
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabSearchLayoutListener(this));
        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CacheLayoutListener(this));
        // Cached cards are shown straight away; loadCardList below still asks the network for a
        // fresh list either way.
        List<CardInfo> cards = CardHelp.HELP.loadAll();
        if (cards != null) {
            if (cards != null && cards.size() > 0) {
                hasCards = true;
                cardList.addAll(cards);
                // Up to five cards fit as fixed tabs sharing the width; with six or more the strip
                // scrolls.
                if (cards.size() <= 5) {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                if (loadingView != null) loadingView.setVisibility(View.GONE);
                if (pagerAdapter != null) {
                    // The offscreen limit equals the card count, so with 8 cards every page
                    // fragment stays alive while swiping.
                    mViewPager.setOffscreenPageLimit(cards.size());
                    pagerAdapter.setCards(cards);
                }
            } else if (loadingView == null) {
                loadingView = mStubPerView.inflate();
                Drawable anim = loadingView.findViewById(R.id.iv_loading).getBackground();
                if (anim instanceof AnimationDrawable) {
                    AnimationDrawable animD = (AnimationDrawable) anim;
                    animD.start();
                }
                loadingNameText = (TextView) loadingView.findViewById(R.id.tv_loading_name);
                loadingView.setOnClickListener(new NetworkRetryClickListener(this));
                mSearchTabLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Always requested, so cached tabs get replaced by server data when the device is online.
        loadCardList();
        showHistoryToast();
    }

    /**
     * Shows the banner once per stored flag: ts_video_show defaults to true and is set false after
     * showing. The saved URL must have exactly three "&" parts; for "a&b&c" the record keyed "a&b"
     * is looked up, and nothing shows if it is missing.
     */
    private void showHistoryToast() {
        if (mToastLayout != null && mToastText != null) {
            if (AppContext.getBoolean2("ts_video_show", true)) {
                String url = AppContext.getString2("ts_video_url", null);
                if (!TextUtils.isEmpty(url)) {
                    String array[] = url.split("&");
                    if (array.length == 3) {
                        historyVideo = HVideoHelp.HELP.loadOne(array[0] + "&" + array[1]);
                        if (historyVideo != null) {
                            mToastText.setText("继续观看  " + historyVideo.getTittle());
                            // Slides the banner down from one measured height above its place to 0
                            // over 350 ms.
                            ObjectAnimator tran = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight(), 0);
                            tran.addListener(new ToastShowAnimListener(this));
                            tran.setDuration(350);
                            tran.setInterpolator(new FastOutSlowInInterpolator());
                            tran.start();
                            AppContext.putBoolean("ts_video_show", false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the banner up by its measured height over 350 ms; ToastHideAnimListener receives the
     * animation end.
     */
    final void hideHistoryToast() {
        if (mToastLayout != null) {
            ObjectAnimator tran = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight());
            tran.setDuration(350);
            tran.addListener(new ToastHideAnimListener(this));
            tran.setInterpolator(new FastOutSlowInInterpolator());
            tran.start();
        }
    }

    /**
     * Filled as a side effect of measureTabsWidth; empty strings when the card has fewer depot
     * keys.
     */
    String firstTabTitle;
    String secondTabTitle;
    /**
     * Returns the pixel width the filter bar needs for the card at position: each shown title's
     * text width plus twice its left padding, plus the filter button's measured width, plus twice
     * the bar's left padding. Example: 60 + 2*10 and 50 + 2*10 for the titles, 40 for the filter,
     * 2*8 for the bar, giving 206.
     */
    private int measureTabsWidth(int position) {
        float width = 0.0f;
        List<DpKey> keyList = null;
        // A position past the list leaves keyList null, so both titles are hidden and only the
        // filter and padding are counted.
        if (cardList.size() > position) {
            keyList = cardList.get(position).getDepot_key();
        }
        firstTabTitle = keyList != null && keyList.size() > 0 ? keyList.get(0).getTitle() : "";
        secondTabTitle = keyList != null && keyList.size() > 1 ? keyList.get(1).getTitle() : "";
        // mTextView1's paint measures both titles, which assumes the second text view uses the
        // same text size.
        Paint paint = mTextView1.getPaint();
        paint.setTextSize(mTextView1.getTextSize());

        //先计算前两个Tabs的宽度
        if (!TextUtils.isEmpty(firstTabTitle)) {
            mTextView1.setVisibility(View.VISIBLE);
            width = paint.measureText(firstTabTitle) + mTextView1.getPaddingLeft() * 2;
        } else {
            mTextView1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondTabTitle)) {
            mTextView2.setVisibility(View.VISIBLE);
            width += paint.measureText(secondTabTitle) + mTextView2.getPaddingLeft() * 2;
        } else {
            mTextView2.setVisibility(View.GONE);
        }
        width += mTabFilter.getMeasuredWidth();
        width += mMovieLayout.getPaddingLeft() * 2;
        return (int) width;
    }

    AnimatorSet animatorSet;

    @OnClick({R.id.fg_tab_search_layout, R.id.fg_tab_history,
            R.id.fg_tab_file, R.id.fg_tab_down_load, R.id.fg_tab_filter2,
            R.id.movie_text1, R.id.movie_text2})
    void OnTabClick(View view) {
        // Every button in this group, including history and downloads, is blocked while offline.
        if (!NetworkUtil.isConnected(getActivity())) {
            ToastUtil.show(getActivity(), "网络未连接，请检查网络");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.fg_tab_search_layout:
                MobclickAgent.onEvent(getContext(), "search_lyt");
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.fg_tab_history:
                MobclickAgent.onEvent(getContext(), "history_btn");
                getActivity().startActivity(new Intent(getActivity(), VideoHistoryActivity.class));
                break;
            case R.id.fg_tab_file:
                MobclickAgent.onEvent(getContext(), "loading_btn");
                getActivity().startActivity(new Intent(getActivity(), VideoMenuActivity.class));
                break;
            case R.id.fg_tab_down_load://缓存中
                MobclickAgent.onEvent(getContext(), "loaded_btn");
                getActivity().startActivity(new Intent(getActivity(), DownloadingVideoActivity.class));
                break;
            // The filter button opens the depot with neutral filters; the intent starts even when
            // no card matches the current page, just without extras.
            case R.id.fg_tab_filter2://过滤
                MobclickAgent.onEvent(getContext(), "filter_btn");
                intent = new Intent(getActivity(), VideoDepotActivity.class);
                if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
                    CardInfo info = cardList.get(mViewPager.getCurrentItem());
                    if (info != null) {
                        intent.putExtra("cid", (int) info.getCid());
                        intent.putExtra("genres_key", "0");
                        intent.putExtra("area_key", "全部");
                        intent.putExtra("time_key", "全部");
                        intent.putExtra("title", info.getTitle());
                    }
                }
                startActivity(intent);
                break;
            // Opens the depot filtered by the current card's first depot key; nothing starts if
            // the current card is missing.
            case R.id.movie_text1:
                MobclickAgent.onEvent(getContext(), "depot_tab_key");
                intent = new Intent(getActivity(), VideoDepotActivity.class);
                if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
                    CardInfo info = cardList.get(mViewPager.getCurrentItem());
                    if (info != null) {
                        intent.putExtra("cid", (int) info.getCid());
                        intent.putExtra("title", info.getTitle());
                        List<DpKey> keys = info.getDepot_key();
                        if (keys.size() > 0) {
                            DpKey key = keys.get(0);
                            if (key != null && key.getKey() != null) {
                                intent.putExtra("genres_key", key.getKey().getGenres());
                                intent.putExtra("area_key", key.getKey().getArea());
                                intent.putExtra("time_key", key.getKey().getTime());
                            }
                        }
                        startActivity(intent);
                    }
                }
                break;
            // Same as movie_text1 but with the card's second depot key; without one, only cid and
            // title are sent.
            case R.id.movie_text2:
                MobclickAgent.onEvent(getContext(), "depot_tab_key");
                intent = new Intent(getActivity(), VideoDepotActivity.class);
                if (cardList != null && cardList.size() > mViewPager.getCurrentItem()) {
                    CardInfo info = cardList.get(mViewPager.getCurrentItem());
                    intent.putExtra("cid", (int) info.getCid());
                    intent.putExtra("title", info.getTitle());
                    List<DpKey> keys = info.getDepot_key();
                    if (keys.size() > 1) {
                        DpKey key = keys.get(1);
                        if (key != null && key.getKey() != null) {
                            intent.putExtra("genres_key", key.getKey().getGenres());
                            intent.putExtra("area_key", key.getKey().getArea());
                            intent.putExtra("time_key", key.getKey().getTime());
                        }
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Handles the two banner targets: the close button dismisses it, a tap on the banner resumes
     * the stored video.
     */
    @OnClick({R.id.delete_toast_btn, R.id.history_toast_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.delete_toast_btn:
                // Drops any queued message 102 before hiding, so a delayed handler message cannot
                // act on the banner after this manual dismissal.
                handler.removeMessages(102);
                hideHistoryToast();
                break;
            case R.id.history_toast_layout:
                if (historyVideo != null && !StringUtil.isEmpty(historyVideo.getUrl())) {
                    int position = (int) historyVideo.getP_index();
                    String title = null;
                    String url = null;
                    // The stored URL splits on "&": "Name&3" gives title "Name" and url "3", while
                    // "Name" alone or an empty second part falls back to url "1".
                    String array[] = historyVideo.getUrl().split("&");
                    if (array.length > 0) {
                        title = array[0];
                        if (array.length > 1 && !StringUtil.isEmpty(array[1]))
                            url = array[1];
                        else url = "1";
                    }
                    // Checked after the URL is parsed but before any request is made; offline
                    // stops the flow with a toast.
                    if (!NetworkUtil.isConnected(getActivity())) {//网络是否可用
                        ToastUtil.show(getActivity(), "网络未连接，请检查网络");
                        return;
                    }
                    // On mobile data the user is only warned; playback still proceeds.
                    if (!NetworkUtil.isWifi(getActivity())) {//是否是WIFI
                        ToastUtil.show(getActivity(), "当前是非WIFI状态连接，播放将耗数据流量");
                    }
                    MovieService service = ServiceFactory2.create(MovieService.class);
                    ((MainActivity) getActivity()).showLoading(getString(R.string.parsing));
                    service.parse(title, url).subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new MovieResultObserver(this, position));
                }
                break;
        }
    }

    /**
     * Returns true and opens the player when the result has status 0 and at least one of HD, SD or
     * SuperHD has a non-empty URL, checked in that order. The whole result is passed on, not the
     * chosen stream, so the order only decides whether to play. Returns false otherwise for the
     * caller to handle.
     */
    private boolean playIfPlayable(MovieResult result) {
        if (result != null && result.getStatus() == 0) {
            MovieResult.MsgInfo msgInfo = result.getMsg();
            if (msgInfo != null) {
                if (msgInfo.getHD() != null && !StringUtil.isEmpty(msgInfo.getHD().getUrl())) {
                    startPlayer(result);
                    return true;
                } else if (msgInfo.getSD() != null && !StringUtil.isEmpty(msgInfo.getSD().getUrl())) {
                    startPlayer(result);
                    return true;
                } else if (msgInfo.getSuperHD() != null && !StringUtil.isEmpty(msgInfo.getSuperHD().getUrl())) {
                    startPlayer(result);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 拉起播控页面
     */
    private void startPlayer(MovieResult result) {
        if (result != null) {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("video", result);
            startActivityForResult(intent, 144);
        }
    }

    /**
     * Offline, it only writes the network-error text into the loading view when one exists.
     * Online, cards load on the IO scheduler and TabDataObserver gets them on the main thread.
     */
    final void loadCardList() {
        if (!NetworkUtil.isConnected(context)) {
            if (loadingNameText != null) loadingNameText.setText(getString(R.string.network_error_pop));
        } else {
            ServiceFactory2.create(CardService.class)
                    .loadCards(getContext())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new TabDataObserver(this));
        }
    }

    /**
     * Created with the fragment and holding it; message 102 is removed from it when the banner is
     * closed by hand.
     */
    Handler handler = new DelayedMessageHandler(this);

    /**
     * Positions at or past the page count are ignored, so calls made before cards arrive do
     * nothing.
     */
    public void selectTab(int position) {
        if (pagerAdapter != null && position < pagerAdapter.getCount()) mViewPager.setCurrentItem(position);
    }

    /**
     * getItem hands back the cached page for the current position instead of creating one, and
     * refresh runs only if that page is visible and marked user-visible.
     */
    public void refreshCurrentFragment() {
        if (pagerAdapter != null && mViewPager != null) {
            Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                ((HomeRecFragment) fragment).refresh();
            }
        }
    }


    /**
     * Builds one HomeRecFragment per card and caches them by position so the same instances are
     * reused and can be reached from outside.
     */
    class HomeDataPagerAdapter extends FragmentPagerAdapter {
        private List<CardInfo> cards = new ArrayList<>();
        /**
         * Keyed by pager position; filled both by getItem and by instantiateItem, so restored
         * pages are found too.
         */
        private ConcurrentHashMap<Integer, HomeRecFragment> fragmentCache = new ConcurrentHashMap<>();

        public HomeDataPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A cached page gets its arguments overwritten with the current card's data at that
         * position; otherwise a new page is made and cached.
         */
        @Override
        public Fragment getItem(int position) {
            HomeRecFragment fragment;
            if (fragmentCache.containsKey(position)) {
                fragment = fragmentCache.get(position);
                fragment.updateArguments(position, getButtonTitle(position), getJumpUrl(position), getCardType(position), getCardId(position), getCardTitle(position));
            } else {
                fragment = HomeRecFragment.newInstance(position, getButtonTitle(position), getJumpUrl(position), getCardType(position), getCardId(position), getCardTitle(position));
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        /**
         * Pages the child fragment manager restores after the view or activity is recreated skip
         * getItem, so they are recorded in the cache here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast means every page the manager returns must be a HomeRecFragment.
            HomeRecFragment fragment = (HomeRecFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return cards.size() > 0 ? cards.size() : 0;
        }

        /**
         * These getters return defaults only when the list is empty; with cards present, an index
         * past the end throws, so callers pass positions below getCount.
         */
        private String getCardTitle(int position) {
            return cards.size() > 0 ? cards.get(position).getTitle() : "";
        }

        public int getCardId(int index) {
            return cards.size() > 0 ? (int) cards.get(index).getCid() : 0;
        }

        public String getButtonTitle(int index) {
            return cards.size() > 0 ? cards.get(index).getBotton_title() : "";
        }

        public String getJumpUrl(int index) {
            return cards.size() > 0 ? cards.get(index).getJump_url() : "";
        }

        public String getCardType(int index) {
            return cards.size() > 0 ? cards.get(index).getType() : "";
        }

        /**
         * Copies the given cards into the adapter's own list, so later changes to the caller's
         * list do not reach the pager. FragmentPagerAdapter keeps existing page fragments on
         * notifyDataSetChanged, which is why cached pages are updated in getItem and flagged via
         * refreshPending.
         */
        public void setCards(List<CardInfo> cards) {
            if (refreshPending) {
                for (HomeRecFragment fragment : fragmentCache.values()) {
                    fragment.setNeedRefresh(refreshPending);
                }
                refreshPending = false;
            }
            this.cards.clear();
            this.cards.addAll(cards);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab layout uses this as each tab's label, so tabs show card titles.
            return getCardTitle(position);
        }

    }

}
