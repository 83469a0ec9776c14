/*
 * Home tab screen: a pager with one HomeRecFragment per card, a filter bar with up to two depot
 * shortcuts, a channel menu overlay and a "continue watching" banner. onViewCreated first fills
 * the pager from cards stored through CardHelp, or inflates a loading stub when none are stored,
 * and then always calls loadCards, whose ad request delivers its result to HomeDataTabObserver.
 * The cards field and the adapter's own list are filled from the same stored data, and tab clicks
 * index cards by the pager's current item, so both lists need the same order. Listeners, observers
 * and the handler are all constructed with this fragment.
 */
package com.alnelin.movie.ui.fragment.nav;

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

import com.alnelin.R;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.AdService2;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.alnelin.StatsReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.bean.depot.DpKey;
import com.alnelin.movie.db.bean.CardInfo;
import com.alnelin.movie.db.bean.HVideoBean;
import com.alnelin.movie.db.help.CardHelp;
import com.alnelin.movie.db.help.HVideoHelp;
import com.alnelin.movie.ui.DownloadingVideoActivity;
import com.alnelin.movie.ui.MainActivity;
import com.alnelin.movie.ui.SearchActivity;
import com.alnelin.movie.ui.VideoDepotActivity;
import com.alnelin.movie.ui.VideoHistoryActivity;
import com.alnelin.movie.ui.VideoMenuActivity;
import com.alnelin.movie.ui.VideoPlayerActivity;
import com.alnelin.movie.ui.fragment.ChannerMenuFragment;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.UnRelativeLayout;
import com.alnelin.movie.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Needs a host activity with a menu_content container for the channel menu, and a MainActivity
 * host for the banner tap, which casts getActivity() to MainActivity.
 */
public class HomeDataFragment extends Fragment {
    @BindView(R.id.iv_all_channel)
    ImageView mAllChannelImageView;
    @BindView(R.id.main_appbar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.fg_tab_filter_movie_layout)
    LinearLayout mMovieLayout;
    @BindView(R.id.fg_tab_filter_cache_layout)
    LinearLayout mCacheLayout;
    @BindView(R.id.fg_tab_filter_layout)
    UnRelativeLayout mFilterLayout;
    @BindView(R.id.fg_tab_filter2)
    TextView mTabFilter;
    @BindView(R.id.fg_tab_search_layout)
    RelativeLayout mTabSearchLayout;
    @BindView(R.id.fg_tab_search)
    TextView mTabSearch;
    @BindView(R.id.fg_home_loading_view)
    ViewStub mStubPerView;
    @BindView(R.id.movie_text1)
    TextView mTextView1;
    @BindView(R.id.movie_text2)
    TextView mTextView2;
    @BindView(R.id.fg_home_tab_layout)
    YJTabLayout mTabLayout;
    @BindView(R.id.fg_scroll_tab_layout)
    RelativeLayout mSearchTabLayout;
    @BindView(R.id.fg_home_view_pager)
    ViewPager mViewPager;

    /**
     * Inflated from mStubPerView only when no cards are stored, and null otherwise, which is why
     * each use checks it.
     */
    View loadingView;

    /**
     * Text inside the loading view; loadCards writes the network error here, and it stays null
     * when the loading view was never inflated.
     */
    TextView loadingNameText;

    @BindView(R.id.history_toast_layout)
    RelativeLayout mToastLayout;
    @BindView(R.id.video_refresh_toast)
    TextView mToastText;

    int selectedIndex;

    /**
     * Created in onViewCreated and null before that, which selectTab and refreshCurrentFragment
     * check.
     */
    CardPagerAdapter pagerAdapter;

    /**
     * Assigned in onAttach so loadCards has a context for its connectivity check.
     */
    Context context;

    /**
     * History entry shown by the banner: set by showResumeToast and read when the banner is
     * tapped; null when no entry was found.
     */
    private HVideoBean toastVideo;
    ObjectAnimator toastAnimator;

    /**
     * Titles of the current card's first and second depot keys, rewritten by every
     * calculateTabWidth call; an empty string when the card has fewer keys.
     */
    String firstDepotTitle;
    String secondDepotTitle;

    AnimatorSet animatorSet;

    /**
     * Read by CardPagerAdapter.setCards: when true, every cached page is flagged before the new
     * cards are applied, and the flag is then cleared.
     */
    private boolean needsRefresh = false;

    /**
     * Set to true once onViewCreated finds stored cards.
     */
    boolean hasCards = false;

    int loadedCount = 0;

    /**
     * Fragment-level copy of the cards, indexed by pager position in calculateTabWidth and
     * OnTabClick; this list is separate from the adapter's list.
     */
    List<CardInfo> cards = new ArrayList<>();

    Handler handler = new HomeDataHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, so a view recreated while the fragment survives does
        // not report again.
        StatsReporter.getInstance().reportCategoryStat(1);
    }

    @OnClick(R.id.iv_all_channel)
    public void openAllChannelFram(final View view) {
        showChannelMenu(view);
    }

    /**
     * 打开首页频道菜单
     */
    public void showChannelMenu(final View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        String tag = ChannerMenuFragment.class.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        // A menu fragment under this tag already exists, so the call closes it instead of opening
        // a second one, and the new transaction is left unused.
        if (fragment != null) {
            hideChannelMenu();
        } else {
            fragment = new ChannerMenuFragment();
            Bundle bundle = new Bundle();
            int[] location = new int[2];
            // The icon's window position is passed as the menu's start point; for example, an icon
            // at (980, 60) gives startX 980f and startY 60f.
            view.getLocationInWindow(location);

            bundle.putFloat("startX", location[0]);
            bundle.putFloat("startY", location[1]);
            fragment.setArguments(bundle);
            // replace removes whatever occupies menu_content in the activity's manager, and the
            // class-name tag is the value that both find calls look up.
            transaction.replace(R.id.menu_content,
                    fragment, ChannerMenuFragment.class.getName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commitAllowingStateLoss lets the menu open even after the activity has saved its
            // state, although the change is then not kept in that saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 收起频道菜单
     */
    public void hideChannelMenu() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (fragment != null) {
            transaction.remove(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            // A plain commit throws IllegalStateException if it runs after the activity has saved
            // its state, unlike the open path.
            transaction.commit();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        // Binding happens here so that every @BindView field is set before onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabSearch.setText("搜你想看");


        if (mFilterLayout != null) {
            Drawable background = mFilterLayout.getBackground();
            if (background != null) {
                // Alpha 0 starts the filter bar background fully transparent, and the drawable is
                // set back on the view.
                background.setAlpha(0);
                mFilterLayout.setBackground(background);
            }
        }

        // The adapter starts with an empty card list, so the pager has zero pages until setCards
        // is called.
        pagerAdapter = new CardPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addTabSelectedListener(new HomeDataTabSelectedListener(this));
        mViewPager.addOnPageChangeListener(new HomeDataPageChangeListener(this));

        // Global layout listeners run after layout passes, when measured sizes such as
        // mTabFilter's width, which calculateTabWidth reads, are available.
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutGlobalListener(this));
        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CacheLayoutListener(this));
        List<CardInfo> list = null;

        // Cards stored from an earlier load fill the tabs at once, before loadCards reaches the
        // network.
        list = CardHelp.HELP.loadAll();

        if (list != null) {
            // An empty list falls through to the loading stub; a null list skips both branches and
            // leaves the pager empty until loadCards.
            if (list != null && list.size() > 0) {
                hasCards = true;
                cards.addAll(list);
                // 1 = 固定模式，0 = 可滚动模式
                if (list.size() <= 5) {
                    mTabLayout.setTabMode(1);
                } else {
                    mTabLayout.setTabMode(0);
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (pagerAdapter != null) {
                    // With the offscreen limit equal to the card count, every page stays alive
                    // once created instead of being destroyed when swiped away.
                    mViewPager.setOffscreenPageLimit(list.size());
                    pagerAdapter.setCards(list);
                }
            } else {
                if (loadingView == null) {
                    // A ViewStub can be inflated only once, so the null check prevents a second
                    // inflate.
                    loadingView = mStubPerView.inflate();
                    View animView = loadingView.findViewById(R.id.iv_loading);
                    Drawable icon = animView.getBackground();
                    // The loading icon animates only when its background is an AnimationDrawable.
                    if (icon != null && icon instanceof AnimationDrawable) {
                        ((AnimationDrawable) icon).start();
                    }
                    loadingNameText = (TextView) loadingView.findViewById(R.id.tv_loading_name);
                    loadingView.setOnClickListener(new HomeDataRetryClickListener(this));
                    // INVISIBLE hides the search and tab bar while loading but keeps its space in
                    // the layout.
                    mSearchTabLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        // loadCards runs whether or not stored cards were shown, and the banner check follows it.
        loadCards();
        showResumeToast();
    }

    /**
     * 显示最近观看的视频
     */
    private void showResumeToast() {
        if (mToastLayout != null && mToastText != null) {
            // The flag defaults to true and is set to false once the banner shows, so the banner
            // appears again only after something sets the flag back.
            if (AppContext.getBoolean("ts_video_show", true)) {
                String v_urlAndIndex = AppContext.getString("ts_video_url", null);
                if (!TextUtils.isEmpty(v_urlAndIndex)) {
                    String[] splitStrs = v_urlAndIndex.split("&");
                    // The stored value must split on '&' into exactly three parts; the first two,
                    // rejoined, form the history key, so "123&2&45" looks up "123&2".
                    if (splitStrs.length == 3) {
                        toastVideo = HVideoHelp.HELP.loadOne(splitStrs[0] + "&" + splitStrs[1]);
                        if (toastVideo != null) {
                            mToastText.setText("继续观看  " + toastVideo.getTittle());
                            // The banner slides from one full height above its place down to 0; if
                            // the layout is not measured yet, the height is 0 and the banner
                            // simply appears.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight(), 0);
                            animator.addListener(new ToastShowAnimatorListener(this));
                            animator.setDuration(350);
                            animator.setInterpolator(new FastOutSlowInInterpolator());
                            animator.start();
                            AppContext.putBoolean("ts_video_show", false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 隐藏最近观看
     */
    final void hideResumeToast() {
        if (mToastLayout != null) {
            // With a single value, the animator starts from the current translationY and moves the
            // banner up by its measured height, off the top.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight());
            animator.setDuration(350);
            animator.addListener(new ToastHideAnimatorListener(this));
            animator.setInterpolator(new FastOutSlowInInterpolator());
            animator.start();
        }
    }

    /**
     * 计算导航栏宽度
     */
    int calculateTabWidth(int index) {
        // An index past the end of cards leaves the depot list null, so both titles become empty
        // and only the filter text and layout padding count toward the width.
        List<DpKey> cardInfoDepot = null;
        if (cards.size() > index) {
            cardInfoDepot = cards.get(index).getDepot_key();
        }
        firstDepotTitle = cardInfoDepot != null && cardInfoDepot.size() > 0 ? cardInfoDepot.get(0).getTitle() : "";
        secondDepotTitle = cardInfoDepot != null && cardInfoDepot.size() > 1 ? cardInfoDepot.get(1).getTitle() : "";

        // Both titles are measured with mTextView1's paint, so the second title's width assumes
        // mTextView1's text size.
        Paint paint = mTextView1.getPaint();
        paint.setTextSize(mTextView1.getTextSize());

        float titleWidth1 = 0;
        float titleWidth2 = 0;

        if (!TextUtils.isEmpty(firstDepotTitle)) {
            mTextView1.setVisibility(View.VISIBLE);
            // Padding is counted on both sides using the left value; for example, 60px of text
            // with 12px left padding gives 84px.
            titleWidth1 = paint.measureText(firstDepotTitle) + mTextView1.getPaddingLeft() * 2;
        } else {
            mTextView1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secondDepotTitle)) {
            mTextView2.setVisibility(View.VISIBLE);
            titleWidth2 = paint.measureText(secondDepotTitle) + mTextView2.getPaddingLeft() * 2;
        } else {
            mTextView2.setVisibility(View.GONE);
        }

        // For example, titles of 84 and 96, a filter of 120 and a layout left padding of 16 give
        // 84 + 96 + 120 + 32 = 332, truncated to an int; the method also updates visibility and
        // both title fields.
        int width = (int) (titleWidth1 + titleWidth2 + mTabFilter.getMeasuredWidth() + mMovieLayout.getPaddingLeft() * 2);

        return width;
    }

    @OnClick({R.id.fg_tab_file, R.id.fg_tab_history, R.id.fg_tab_down_load, R.id.fg_tab_filter2, R.id.fg_tab_search_layout, R.id.movie_text1, R.id.movie_text2})
    void OnTabClick(View view) {
        // Every action here, including the cache, history and download screens, is blocked while
        // offline.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "网络未连接，请检查网络");
        } else {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.fg_tab_search_layout:
                    // 点击搜你想看
                    MobclickAgent.onEvent(getContext(), "search_lyt");
                    intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.movie_text1:
                    // 点击二级导航
                    MobclickAgent.onEvent(getContext(), "depot_tab_key");
                    intent = new Intent(getActivity(), VideoDepotActivity.class);
                    // 将当前卡片信息传给片库页面
                    if (cards != null && cards.size() > mViewPager.getCurrentItem()) {
                        CardInfo cardInfo = cards.get(mViewPager.getCurrentItem());
                        if (cardInfo != null) {
                            intent.putExtra("cid", (int) cardInfo.getCid());
                            intent.putExtra("title", cardInfo.getTitle());
                            List<DpKey> depotList = cardInfo.getDepot_key();
                            if (depotList.size() > 0) {
                                DpKey depotkey = depotList.get(0);
                                if (depotkey != null && depotkey.getKey() != null) {
                                    // The first depot key's genre, area and time values preset the
                                    // depot screen's filters.
                                    intent.putExtra("genres_key", depotkey.getKey().getGenres());
                                    intent.putExtra("area_key", depotkey.getKey().getArea());
                                    intent.putExtra("time_key", depotkey.getKey().getTime());
                                }
                            }
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.movie_text2:
                    // 点击二级导航
                    MobclickAgent.onEvent(getContext(), "depot_tab_key");
                    intent = new Intent(getActivity(), VideoDepotActivity.class);
                    // 将当前卡片信息传给片库页面
                    if (cards != null && cards.size() > mViewPager.getCurrentItem()) {
                        CardInfo cardInfo = cards.get(mViewPager.getCurrentItem());
                        intent.putExtra("cid", (int) cardInfo.getCid());
                        intent.putExtra("title", cardInfo.getTitle());
                        List<DpKey> depotList = cardInfo.getDepot_key();
                        // With fewer than two keys, the depot screen still opens, with only cid
                        // and title.
                        if (depotList.size() > 1) {
                            DpKey depotkey = depotList.get(1);
                            if (depotkey != null && depotkey.getKey() != null) {
                                intent.putExtra("genres_key", depotkey.getKey().getGenres());
                                intent.putExtra("area_key", depotkey.getKey().getArea());
                                intent.putExtra("time_key", depotkey.getKey().getTime());
                            }
                        }
                        startActivity(intent);
                    }
                    break;
                case R.id.fg_tab_file:
                    // 点击缓存
                    MobclickAgent.onEvent(getContext(), "loading_btn");
                    intent = new Intent(getActivity(), VideoMenuActivity.class);
                    // These screens start from the activity rather than the fragment, so no result
                    // comes back to this fragment.
                    getActivity().startActivity(intent);
                    break;
                case R.id.fg_tab_history:
                    // 点击观看历史
                    MobclickAgent.onEvent(getContext(), "history_btn");
                    intent = new Intent(getActivity(), VideoHistoryActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.fg_tab_down_load:
                    // 点击下载
                    MobclickAgent.onEvent(getContext(), "loaded_btn");
                    intent = new Intent(getActivity(), DownloadingVideoActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case R.id.fg_tab_filter2:
                    // 点击全部导航
                    MobclickAgent.onEvent(getContext(), "filter_btn");
                    intent = new Intent(getActivity(), VideoDepotActivity.class);
                    // 将当前卡片信息传给片库页面
                    if (cards != null && cards.size() > mViewPager.getCurrentItem()) {
                        CardInfo cardInfo = cards.get(mViewPager.getCurrentItem());
                        if (cardInfo != null) {
                            intent.putExtra("cid", (int) cardInfo.getCid());
                            // The filter button opens the depot with fixed catch-all values for
                            // genre, area and time, whichever card is current.
                            intent.putExtra("genres_key", "0");
                            intent.putExtra("area_key", "全部");
                            intent.putExtra("time_key", "全部");
                            intent.putExtra("title", cardInfo.getTitle());
                        }
                    }
                    // This runs even when no card matches the current position, and the screen
                    // then gets no cid or title.
                    startActivity(intent);
                    break;
            }
        }
    }

    @OnClick({R.id.history_toast_layout, R.id.delete_toast_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.history_toast_layout:
                //点击最近观看
                if (toastVideo != null && !StringUtils.isEmpty(toastVideo.getUrl())) {

                    int preindex = (int) toastVideo.getP_index();
                    HVideoBean video = toastVideo;
                    String videoId = null;
                    String sourceindexx = null;

                    // The URL splits on '&': the first part is the video id, and the second is the
                    // source index, defaulting to "1" when missing or empty, so "123" gives id
                    // "123" and source "1".
                    String[] splitStrs = video.getUrl().split("&");
                    if (splitStrs.length > 0) {
                        videoId = splitStrs[0];
                        if (splitStrs.length > 1 && !StringUtils.isEmpty(splitStrs[1])) {
                            sourceindexx = splitStrs[1];
                        } else {
                            sourceindexx = "1";
                        }
                    }
                    if (NetworkUtils.isNetworkConnected(getActivity())) {
                        if (!NetworkUtils.isWifiConnected(getActivity())) {
                            ToastUtils.showToast(getActivity(), "当前是非WIFI状态连接，播放将耗数据流量");
                        }

                        VideoApiService videoApiService = ServiceFactory.create(VideoApiService.class);
                        ((MainActivity) getActivity()).showLoading(getString(R.string.parsing));
                        // Parsing runs on the IO scheduler and the result arrives on the main
                        // thread, where HomeDataMovieObserver receives this fragment and preindex.
                        videoApiService.parseUrl(videoId, sourceindexx).
                                subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).
                                subscribe(new HomeDataMovieObserver(this, preindex));
                    } else {
                        ToastUtils.showToast(getActivity(), "网络未连接，请检查网络");
                    }
                }
                break;
            case R.id.delete_toast_btn:
                // Pending message 102 is removed from the handler before the banner hides.
                handler.removeMessages(102);
                hideResumeToast();
                break;
        }
    }

    /**
     * 判断视频地址中清晰度地址是否可用，可用时开始播放
     */
    boolean hasPlayableUrl(MovieResult result) {
        // Only status 0 counts as success; HD is checked first, then SD, then SuperHD, and the
        // first non-empty URL starts the player with the whole result, otherwise the method
        // returns false and starts nothing.
        if (result != null && result.getStatus() == 0) {
            MovieResult.MsgInfo info = result.getMsg();
            if (info != null) {
                if (info.getHD() != null && !StringUtils.isEmpty(info.getHD().getUrl())) {
                    startPlayer(result);
                    return true;
                } else if (info.getSD() != null && !StringUtils.isEmpty(info.getSD().getUrl())) {
                    startPlayer(result);
                    return true;
                } else if (info.getSuperHD() != null && !StringUtils.isEmpty(info.getSuperHD().getUrl())) {
                    startPlayer(result);
                    return true;
                }
            }
        }
        return false;
    }

    private void startPlayer(MovieResult result) {
        if (result != null) {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("video", result);
            // The player starts for a result under request code 144, with the full MovieResult as
            // its "video" extra.
            startActivityForResult(intent, 144);
        }
    }

    /**
     * 首页数据加载
     */
    final void loadCards() {
        // When offline, this only changes the loading text, which has no effect if the loading
        // view was never inflated, and no request is made.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (loadingNameText != null) {
                loadingNameText.setText(getString(R.string.network_error_pop));
            }
        } else {
            AdService2 adService2 = ServiceFactory.create(AdService2.class);
            // Ad loading runs on the IO scheduler, and HomeDataTabObserver receives the result on
            // the main thread.
            adService2.loadAds(getContext()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new HomeDataTabObserver(this));
        }
    }

    public void selectTab(int position) {
        if (pagerAdapter == null) {
            return;
        }
        // Positions at or beyond the page count are ignored.
        if (position < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(position);
        }
    }

    public void refreshCurrentFragment() {
        if (pagerAdapter != null && mViewPager != null) {
            // getItem returns the cached page, or creates a new one that is not attached, so
            // isVisible is false and nothing refreshes.
            Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                ((HomeRecFragment) fragment).refresh();
            }
        }
    }

    /**
     * One HomeRecFragment per position, cached so getItem always returns the same instance for a
     * position. FragmentPagerAdapter itself calls getItem only when the FragmentManager has no
     * fragment for that page; instantiateItem records a restored one.
     */
    class CardPagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter's own card list, replaced in full by setCards, which supplies getCount and
         * every getter.
         */
        private List<CardInfo> cards = new ArrayList<>();
        /**
         * Page cache keyed by position, filled by both getItem and instantiateItem.
         */
        private ConcurrentHashMap<Integer, HomeRecFragment> fragmentCache = new ConcurrentHashMap<>();

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            HomeRecFragment homeRecFragment;
            // A cached page is reused, with its arguments updated to the card now at that position
            // so that a changed list reaches existing pages.
            if (fragmentCache.containsKey(position)) {
                homeRecFragment = fragmentCache.get(position);
                homeRecFragment.updateArgs(position, getBottomTitle(position), getJumpUrl(position), getType2(position), getCid2(position), getTitle2(position));
            } else {
                homeRecFragment = HomeRecFragment.newInstance(position, getBottomTitle(position), getJumpUrl(position), getType2(position), getCid2(position), getTitle2(position));
                fragmentCache.put(position, homeRecFragment);
            }
            return homeRecFragment;
        }

        /**
         * Pages the child fragment manager restores after the view or activity is recreated skip
         * getItem, so they are recorded in the cache here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HomeRecFragment fragment = (HomeRecFragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }


        @Override
        public int getCount() {
            return cards.size() > 0 ? cards.size() : 0;
        }

        private String getTitle2(int position) {
            // Callers must pass a position below getCount(), because the size check only covers an
            // empty list; the other getters follow the same rule.
            return cards.size() > 0 ? cards.get(position).getTitle() : "";
        }

        public int getCid2(int position) {
            return cards.size() > 0 ? (int) cards.get(position).getCid() : 0;
        }

        public String getBottomTitle(int position) {
            return cards.size() > 0 ? cards.get(position).getBotton_title() : "";
        }

        public String getJumpUrl(int position) {
            return cards.size() > 0 ? cards.get(position).getJump_url() : "";
        }

        public String getType2(int position) {
            return cards.size() > 0 ? cards.get(position).getType() : "";
        }

        public void setCards(List<CardInfo> list) {
            // Flagging happens before the list changes, and clearing the flag keeps later calls
            // from flagging again.
            if (needsRefresh) {
                for (HomeRecFragment fg : fragmentCache.values()) {
                    fg.setNeedsRefresh(needsRefresh);
                }
                needsRefresh = false;
            }
            cards.clear();
            cards.addAll(list);
            // The pager and tabs re-read the count and titles; existing page fragments are kept
            // because getItemPosition is not overridden, so it defaults to POSITION_UNCHANGED.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the card title at that position.
            return getTitle2(position);
        }
    }
}
