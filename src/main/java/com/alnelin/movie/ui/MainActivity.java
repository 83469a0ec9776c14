/*
 * Hosts the app's main screen: a five-page ViewPager tied to a custom tab bar, with update,
 * guess-you-like, exit-dialog and shopping-link popups layered over it. onCreate starts background
 * services and the network receiver, and initView builds the pager. A one-shot global-layout
 * listener then runs the update check and shows any guess-you-like result, once the pager can
 * anchor popups. Pages are created lazily by MainPagerAdapter and kept in fragmentCache, which the
 * tab callbacks and getFragmentAt read. The exit dialog stores its views in fields before loadAd
 * fills them, and handleAdClick later reads the nativeAd, exitAd and adService fields.
 */
package com.alnelin.movie.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hls.service.HLSHttpServer;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qy.encrypt.Decryptor2;
import com.qy.encrypt.RandomGetter;
import com.alnelin.DownloadConfig;
import com.alnelin.ErrorReporter;
import com.alnelin.IoScheduler;
import com.alnelin.LikeService;
import com.alnelin.MainScheduler;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.SpeedTestDownloader;
import com.alnelin.StatsReporter;
import com.alnelin.VideoApiService;
import com.alnelin.ConfigService;
import com.alnelin.ActivityStack;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.AdInfo;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.HotInfo;
import com.alnelin.movie.bean.LikeResult;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.broadcast.NetworkChangeReceiver;
import com.alnelin.movie.db.event.HomeIconEvent;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.download.m3u8downloader.server.M3u8ServerUtil;
import com.alnelin.movie.media.SmallVideoPlayerManager;
import com.alnelin.movie.ui.fragment.BaiduWebFragment;
import com.alnelin.movie.ui.fragment.ChannerMenuFragment;
import com.alnelin.movie.ui.fragment.FLFragment;
import com.alnelin.movie.ui.fragment.GDTContentChannelFragmenet;
import com.alnelin.movie.ui.fragment.LiveFragment;
import com.alnelin.movie.ui.fragment.MyFragment;
import com.alnelin.movie.ui.fragment.WebFragment;
import com.alnelin.movie.ui.fragment.YouLiaoFragment;
import com.alnelin.movie.ui.fragment.nav.HomeDataFragment;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.widget.QYTabLayout;
import com.alnelin.movie.widget.ScreenLayout;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.TaoBaoTipsWindows;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements QYTabLayout.TabLongClickListener, QYTabLayout.TabClickListener, AppContext.VersionCallback {
    static AppLogger logger = new AppLogger(MainActivity.class);
    @BindView(R.id.tab_layout)
    QYTabLayout mQYTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.home_tab)
    ImageView mHomeTab;
    @BindView(R.id.iv_home_btn)
    ImageView mHomeBtn;
    @BindView(R.id.rl_guess)
    View mRlGus;
    @BindView(R.id.screen_layout)
    ScreenLayout screenLayout;
    
    private MainPagerAdapter pagerAdapter;
    VideoApiService dataService;
    /**
     * Update prompt built by showUpdateWindow; while it is showing, showGuessYouLikePopup shows
     * the small mRlGus banner instead of its popup.
     */
    QYUpdateWindow updateWindow;
    /**
     * Latest guess-you-like result. The layout listener shows it if it is already set at the first
     * layout, and popGusWindow reopens it from the banner.
     */
    LikeResult guessResult;
    ConfigService adService;
    private PopupWindow tabsPopup;
    private NetworkChangeReceiver networkReceiver;
    ImageView exitAdImage;
    /**
     * Update prompt with install and download progress, built by showForceUpdateWindow;
     * downloadApk calls into it, so it must be built first.
     */
    QYUpdateWindow forceUpdateWindow;
    /**
     * Exit-dialog views, reassigned on every showExitDialog call and used by loadAd to place the
     * ad.
     */
    RelativeLayout exitAdContainer;
    View exitAdLayout;
    AdInfo exitAd;
    /**
     * When set, handleAdClick forwards clicks to this native ad instead of using exitAd.
     */
    NativeADDataRef nativeAd;
    /**
     * Exit ad config taken from ControlInfo; handleAdClick reads its source value when reporting a
     * click.
     */
    private AdsInfo exitAdsInfo;
    MyFragment myFragment;
    private IntentFilter intentFilter;
    /**
     * Maps page index to fragment. getItem fills it on first creation and instantiateItem fills it
     * for pages the FragmentManager restores; getFragmentAt and onTabLongClick read it and get
     * null for pages not yet created.
     */
    ConcurrentHashMap<Integer, Fragment> fragmentCache = new ConcurrentHashMap<>();
    private boolean homeTabPending = true;
    /**
     * Set true by tryOpenTaobao when it shows the tips window; while true, onBackPressed ignores
     * the back button.
     */
    boolean taobaoTipShowing = false;
    boolean layoutReady = false;
    /**
     * Created with the activity on the main thread, so its runnables run on the main looper; used
     * for the speed test, update window, shopping-tip refresh and download start.
     */
    Handler handler=new Handler();

    @Override
    protected void preInit() {
        super.preInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmallVideoPlayerManager.init3(this);

        // Starts the HLS server service together with the activity.
        startService(new Intent(this, HLSHttpServer.class));

        MobclickAgent.onEvent(appContext, "actual_start");

        // The filter and receiver are created only when null, so the receiver is registered at
        // most once per instance; onDestroy unregisters it.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }

        // Seeds NetworkChangeReceiver.networkState with one of two fixed codes, Wi-Fi or not, so
        // it holds the current state from the start rather than only after a broadcast.
        if (NetworkUtils.isWifiConnected(MainActivity.this)) {
            NetworkChangeReceiver.networkState = 821;
        } else {
            NetworkChangeReceiver.networkState = 769;
        }

        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, intentFilter);
        }

        // 解析加密参数并打开视频详情
        String sys_browser_par = getIntent().getStringExtra("browser_par");
        // A launch carrying a browser_par extra goes straight to VideoDesActivity with the
        // decrypted id and index; a key missing from the parsed map gives a null extra.
        if (sys_browser_par != null) {
            Map q = parseQueryParams(sys_browser_par);
            Intent data = new Intent(this, VideoDesActivity.class);
            data.putExtra("id", (String) q.get("id"));
            data.putExtra("index", (String) q.get("index"));
            startActivity(data);
        }
        // The speed test is posted to run 3000 ms after onCreate.
        handler.postDelayed(()-> new SpeedTestDownloader().start(),3000);
        // Pairs with the unregister in onDestroy; onRefreshEvent receives HomeIconEvent only while
        // registered.
        EventBus.getDefault().register(this);
        // reset is called before start here and again in onDestroy.
        M3u8ServerUtil.reset();
        M3u8ServerUtil.start(AppContext.getInstance());
        // Points DownloadConfig at the video cache directory but leaves it disabled.
        DownloadConfig.with(AppContext.getInstance())
                .setDir(StoragePaths.videoCacheDir)
                .setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver is only created in onCreate.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        EventBus.getDefault().unregister(this);
        M3u8ServerUtil.reset();
    }

    /**
     * Runs on the main thread, which Glide's into() requires; an empty stored URL leaves the
     * current home button image in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HomeIconEvent event) {
        String url=AppContext.getString("sp_key_home_btn_image","");
        if(!TextUtils.isEmpty(url)){
            Glide.with(this).load(url).into(mHomeBtn);
        }
    }

    @Override
    protected void initView() {
        mHomeTab.setImageResource(R.drawable.icon_homepage_sel);
        // The listener fires once after the first layout and then removes itself; see
        // GlobalLayoutListener.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        // With only five pages, a limit of five keeps every created page alive, so fragments in
        // fragmentCache are not torn down when the user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        mQYTabLayout.setupWithViewPager(mViewPager);
        mQYTabLayout.setTabLongClickListener(this);
        mQYTabLayout.setTabClickListener(this);

        dataService = ServiceFactory.create(VideoApiService.class);
        String homeBtnUrl=AppContext.getString("sp_key_home_btn_image","");
        if(!TextUtils.isEmpty(homeBtnUrl))
            Glide.with(this).load(homeBtnUrl).into(mHomeBtn);
        // Stores video_first_running as true on every creation of this screen.
        AppContext.putBoolean("video_first_running",true);
        loadGuessYouLike();
        DownLoadHelp.HELP.pauseToWait();
    }

    @OnClick(R.id.iv_cancel_bt)
    public void closePopRl(View view) {
        MobclickAgent.onEvent(activity, "gus_pop_close_btn_click_num");
        mRlGus.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_guess_pop)
    public void popGusWindow(View view) {
        mRlGus.setVisibility(View.GONE);
        MobclickAgent.onEvent(activity, "gus_pop_show_btn_click_num");
        // Hides the banner and opens the popup anchored to the tapped view;
        // GusPopupDismissListener handles its dismissal.
        showGuessYouLike(guessResult, view).setOnDismissListener(new GusPopupDismissListener(this));
    }

    /**
     * The stored load count caps fetches across launches: 0 becomes 1 and fetches, 1 becomes 2 and
     * fetches, and from 2 on nothing is requested. The count is saved before the request, so a
     * failed fetch still uses up one of the two tries. The request runs on the IO scheduler and
     * LikeResultObserver gets the result on the main thread.
     */
    public void loadGuessYouLike() {

        int loadSum = AppContext.getInt("sp_key_guess_you_like_load_sum", 0);
        if (loadSum <= 1) {
            AppContext.putInt("sp_key_guess_you_like_load_sum", ++loadSum);
            ServiceFactory.create(LikeService.class).fetchGuessYouLike(true)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread()).subscribe(new LikeResultObserver(this));
        }
    }

    /**
     * Acts only while the activity is alive. If the update prompt is on screen, the popup is put
     * off to the mRlGus banner, which popGusWindow opens later; otherwise the first-open flag is
     * cleared and the popup is anchored to the pager.
     */
    public void showGuessYouLikePopup(LikeResult result) {
        if (!isFinishing()) {
            if (updateWindow != null && updateWindow.isShowing()) {
                mRlGus.setVisibility(View.VISIBLE);
            } else {
                AppContext.putBoolean("sp_key_guess_you_like_pop_first_open", false);
                showGuessYouLike(result, mViewPager).setOnDismissListener(
                        new MainPopupEmptyDismissListener(this));
            }
        }
    }

    /**
     * Steps run in a fixed order: stop when finishing or without info, give way to an open
     * guess-you-like popup, then make sure storage write permission exists, because the APK is
     * kept in the cache directory. Without the permission a request is made with code 10001, and
     * onRequestPermissionsResult calls back here once it is granted.
     */
    public void checkUpdate(VersionInfo info) {

        if (isFinishing() || info == null) {
            return;
        }
        if (isGuessYouLikeShowing()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    10001);
            return;
        }
        // Only a newer server versionCode continues, e.g. 42 against an installed 41. A cached APK
        // whose MD5 matches is offered for install at once. Otherwise Wi-Fi downloads it silently
        // in the background, and other networks show the prompt so the user can choose.
        if (info.getVersionCode() > AppUtils.getVersionCode(this)) {
            File apkFile = new File(StoragePaths.cacheDir, "video-install.apk");
            if (apkFile.exists() && SignUtil.fileMd5(apkFile).equals(info.getAppMd5())) {
                showUpdateWindow(info, true);
            } else {
                if (NetworkUtils.isWifiConnected(this)) {
                    downloadUpdateInBackground(info, false);
                } else {
                    showUpdateWindow(info, false);
                }
            }
        }
    }

    /**
     * The prompt is neither focusable nor closed by an outside touch. The confirm label has four
     * cases: a non-zero updateType means forced, and download true means the APK is already
     * present. For example, updateType 1 with download false uses btn_update_forced.
     */
    void showUpdateWindow(VersionInfo info, boolean download) {
        if (!isFinishing()) {
            updateWindow = new QYUpdateWindow(this);
            updateWindow.setFocusable(false);
            updateWindow.setOutsideTouchable(false);
            if (info.getUpdateType() != 0) {
                updateWindow.setForceUpdate();
                if (download) {
                    updateWindow.setConfirmText(getString(R.string.click_install_forced));
                } else {
                    updateWindow.setConfirmText(getString(R.string.btn_update_forced));
                }
            } else {
                if (download) {
                    updateWindow.setConfirmText(getString(R.string.click_install));
                } else {
                    updateWindow.setConfirmText(getString(R.string.btn_update));
                }
            }
            updateWindow.setAppSize(info.getAppSize());
            updateWindow.setVersionText("v" + info.getVersionName());
            updateWindow.setMessages(info.getMessages());
            updateWindow.setOnCancelListener(new UpdateWindowCancelListener(this));
            updateWindow.setOnConfirmListener(new UpdateWindowConfirmListener(this, info, download));
            // ShowWindowRunnable runs after a 1000 ms delay on the main handler.
            handler.postDelayed(new ShowWindowRunnable(this), 1000);
        }
    }

    /**
     * Uses the same confirm-label rules as showUpdateWindow, but this window also gets install,
     * dismiss and callback listeners and is shown at once, centered over the pager, unless the
     * activity is finishing. It is built even when finishing, so forceUpdateWindow is non-null for
     * downloadApk.
     */
    final void showForceUpdateWindow(VersionInfo info, boolean download) {
        forceUpdateWindow = new QYUpdateWindow(this);
        if (info.getUpdateType() != 0) {
            forceUpdateWindow.setForceUpdate();
            if (download) {
                forceUpdateWindow.setConfirmText(getString(R.string.click_install_forced));
            } else {
                forceUpdateWindow.setConfirmText(getString(R.string.btn_update_forced));
            }
        } else {
            if (download) {
                forceUpdateWindow.setConfirmText(getString(R.string.click_install));
            } else {
                forceUpdateWindow.setConfirmText(getString(R.string.btn_update));
            }
        }

        forceUpdateWindow.setMessages(info.getMessages());
        forceUpdateWindow.setAppSize(info.getAppSize());
        forceUpdateWindow.setVersionText("v" + info.getVersionName());
        forceUpdateWindow.setOnInstallListener(new UpdateInstallListener(this));
        forceUpdateWindow.setOnDismissListener(new MainWindowDismissListener(this));
        forceUpdateWindow.setCallback(new MainUpdateWindowListener(this, download, info));
        if(!isFinishing()) {
            forceUpdateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Needs forceUpdateWindow already built, since it first switches that window to progress
     * display. The download is saved as video-install.apk in the cache directory, the same file
     * checkUpdate checks by MD5, so a finished download is reused on the next check.
     */
    final void downloadApk(VersionInfo info, boolean download) {
        if (info != null) {
            forceUpdateWindow.showDownloadProgress();
            // Two fixed decimals for the listener's numbers, e.g. 3.14159 formats as 3.14 and 0.5
            // as 0.50.
            DecimalFormat df = new DecimalFormat("######0.00");
            DownloadManager2.getInstance().download(this, info.getDownloadUrl(),
                    StoragePaths.cacheDir, "video-install.apk", true,
                    info.getAppMd5(), getString(R.string.app_name),
                    new MainDownloadListener(this, df, download, info));
        }
    }

    /**
     * Silent variant that checkUpdate starts on Wi-Fi: same target file and MD5, but no window is
     * touched and UpdateDownloadListener gets the result.
     */
    final void downloadUpdateInBackground(VersionInfo info, boolean download) {
        if (info != null) {
            DownloadManager2.getInstance().download(activity, info.getDownloadUrl(),
                    StoragePaths.cacheDir, "video-install.apk", true,
                    info.getAppMd5(), getString(R.string.app_name),
                    new UpdateDownloadListener(this, download, info));
        }
    }

    /**
     * Only a long press on the tab that is already selected refreshes. HomeDataFragment and
     * FLFragment each have their own refresh call, and other pages ignore the press.
     */
    @Override
    public void onTabLongClick(int position) {
        if (pagerAdapter != null && position == mViewPager.getCurrentItem()) {
            Fragment fragment = pagerAdapter.getCachedFragment(position);
            if (fragment != null) {
                if (fragment instanceof HomeDataFragment) {
                    ((HomeDataFragment) fragment).refreshCurrentFragment();
                } else if (fragment instanceof FLFragment) {
                    ((FLFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * Tab 0 only marks the home icon selected. Tab 2 also removes the channel menu, logs the event
     * and opens the configured page in WebActivity, or in the shopping app when the config asks
     * for it. Every other tab removes the menu and shows the home icon unselected.
     */
    @Override
    public void onTabClick(View view, int position) {
        if (position == 0) {
            mHomeTab.setImageResource(R.drawable.icon_homepage_sel);
        } else if (position == 2) {
            MobclickAgent.onEvent(this, "home_center");
            removeMenuFragment();
            mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
            homeTabPending = false;
            // 检查是否存在好玩数据，否则使用固定配置
            HotInfo info = AppContext.getInstance().getHaoWanInfo();
            Intent intent = new Intent(this, WebActivity.class);
            String url;
            // With a configured URL and is_taobao_open equal to 1, tryOpenTaobao gets the first
            // chance; if it succeeds, a loading overlay is shown and WebActivity is skipped.
            // Without a configured URL the fixed ServerUrls.haoWanUrl is used.
            if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                url = info.getUrl();
                boolean p = false;
                if (info.getIs_taobao_open() == 1) p = true;

                if (p) {
                    if (tryOpenTaobao(url)) {
                        showLoading("正在打开淘宝");
                        return;
                    }
                }
            } else {
                url = ServerUrls.haoWanUrl;
            }
            intent.putExtra("url", url);
            intent.putExtra("IS_HAOWAN", true);
            startActivity(intent);
            // The category stat is reported only when WebActivity is started, not when the
            // external app took the click.
            StatsReporter.getInstance().reportCategoryStat(17);
            return;
        } else {
            removeMenuFragment();
            mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
            homeTabPending = false;
        }
    }

    /**
     * Finds the menu by its class-name tag; when none is attached, the transaction is never
     * committed and nothing changes.
     */
    public void removeMenuFragment() {
        // 删除菜单Fragment
        FragmentManager menuFragmentManager = getSupportFragmentManager();
        FragmentTransaction menuTransaction = menuFragmentManager.beginTransaction();
        Fragment menuFragment = menuFragmentManager.findFragmentByTag(ChannerMenuFragment.class.getName());

        if (menuFragment != null) {
            menuTransaction.remove(menuFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            menuTransaction.commit();
        }
    }

    /**
     * The decrypted text must have the form "k1=v1&k2=v2", for example "id=12&index=3" gives
     * {id=12, index=3}. A pair without "=" or with an empty value maps its key to "".
     * Anything after a second "=" in a pair is dropped. A repeated key keeps its last value.
     */
    public Map<String, String> parseQueryParams(String enc) {
        Map result = new HashMap();
        RandomGetter rg = new RandomGetter();
        // The key chars come from RandomGetter's bytes decoded with the platform default charset,
        // and a new Decryptor2 is built on every call.
        char[] key = new String(rg.get64Bytes1()).toCharArray();
        Decryptor2 de = new Decryptor2(key);
        String sp = de.decrypt(enc);
        String[] pars = sp.split("&");
        for (int i = 0; i < pars.length; ++i) {
            String[] kv = pars[i].split("=");
            result.put(kv[0], kv.length > 1 ? kv[1] : "");
        }

        return result;
    }

    /**
     * Builds pages on demand and records each one in fragmentCache, so getItem returns the cached
     * instance if it is asked for the same position again.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // A cached page takes precedence over the per-position rules below, so the config
            // those rules read only matters the first time a position is built.
            if (fragmentCache.containsKey(position)) {
                fragment = fragmentCache.get(position);
            } else {
                switch (position) {
                    case 0:
                        fragment = new HomeDataFragment();
                        break;
                    case 1:
                        // Page 1 chooses in order: the content channel when a hot channel id is
                        // set, a web page when the hot info has a URL, and YouLiaoFragment
                        // otherwise.
                        if (AppContext.getInstance().getHotChannelInfo() != null
                                && !TextUtils.isEmpty(AppContext.getInstance().getHotChannelInfo().getChannelId())) {
                            fragment = new GDTContentChannelFragmenet();
                            break;
                        }
                        HotInfo hotInfo = AppContext.getInstance().getHotInfo();
                        if (hotInfo != null && !TextUtils.isEmpty(hotInfo.getUrl())) {
                            fragment = BaiduWebFragment.newInstanceWithUrl(hotInfo.getUrl(), "");
                            break;
                        }
                        fragment = new YouLiaoFragment();
                        break;
                    case 2:
                        // Page 2 shows the configured URL when present and the fixed haoWanUrl
                        // otherwise, with the same title either way.
                        HotInfo info = AppContext.getInstance().getHaoWanInfo();
                        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                            fragment = BaiduWebFragment.newInstanceWithUrl(info.getUrl(), "好玩");
                            break;
                        } else {
                            fragment = BaiduWebFragment.newInstanceWithUrl(ServerUrls.haoWanUrl, "好玩");
                            break;
                        }
                    case 3:
                        fragment = new LiveFragment();
                        break;
                    case 4:
                        // The MyFragment instance is also kept in the myFragment field.
                        fragment = new MyFragment();
                        myFragment = (MyFragment) fragment;
                        break;
                    default:
                        fragment = WebFragment.newInstance(ServerUrls.haoWanUrl);
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        /**
         * Pages restored after the activity is recreated skip getItem, so they are recorded in the
         * cache here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Five pages, positions 0 to 4.
            return 5;
        }

        public Fragment getCachedFragment(int position) {
            return (fragmentCache.containsKey(position))?fragmentCache.get(position):null;
        }
    }
    
    /**
     * Because it removes itself on the first call, the update check and popup run once per
     * activity, after the pager has a size and can anchor windows.
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            layoutReady = true;
            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            VersionInfo info = AppContext.getInstance().getVersionInfo();
            // Without version info yet, only the storage permission is requested and the activity
            // registers itself through setMainActivity.
            if (info != null) {
                checkUpdate(info);
            } else {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            10001);
                }
                AppContext.getInstance().setMainActivity(MainActivity.this);
            }
            // A guess-you-like result that arrived before this first layout is shown now.
            if (guessResult != null) {
                showGuessYouLikePopup(guessResult);
            }
        }
    }

    /**
     * Request code 10001 comes from checkUpdate and the layout listener. When it is granted, the
     * update check reruns with the stored version info; a denial ends the flow with no prompt.
     * Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    VersionInfo info = AppContext.getInstance().getVersionInfo();
                    if (info != null) {
                        checkUpdate(info);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Picks an ad source from getFrom(): 0 or 1 with a positive pid uses the app's own ad service,
     * 4 loads an express ad into exitAdContainer, and anything else loads one native ad. The last
     * case includes 0 or 1 with a pid of 0. Style 20 reveals the ad layout up front in the last
     * two branches. Relies on the exit-dialog fields that showExitDialog sets.
     */
    private void loadAd(final AdsInfo adsInfo, final int type, final ImageView im) {
        if ((adsInfo.getFrom() == 0 || adsInfo.getFrom() == 1) && adsInfo.getPid() > 0) {

            // A logo image shows until MainAdSubscriber gets the answer; adService is kept for the
            // click report in handleAdClick.
            im.setImageResource(R.drawable.jk_ad_logo);
            adService = ServiceFactory.create(ConfigService.class);
            adService.getAdInfo(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread()).subscribe(new MainAdSubscriber(this, type, adsInfo));
        } else if (adsInfo.getFrom() == 4) {
            if (adsInfo.getStyle() == 20) {
                exitAdLayout.setVisibility(View.VISIBLE);
                exitAdContainer.setVisibility(View.VISIBLE);
            }

            // An empty id is replaced by a fixed constant, so the load still gets a position id.
            String shunwangPid = adsInfo.getGdtID();
            boolean isEmpty = StringUtils.isEmpty(shunwangPid);
            if (isEmpty) {
                shunwangPid = "YOUR_GDT_POS_ID";
            }


            NativeAdHelper h = null;
            if (h == null)
                h = new NativeAdHelper();

            // Requests an ad sized 168 by 300 inside exitAdContainer; MainAdCallback gets the
            // result along with the tag image.
            h.loadExpressAd(shunwangPid, 168, 300, exitAdContainer,
                    new MainAdCallback(this, im));
        } else {
            if (adsInfo.getStyle() == 20) {
                exitAdLayout.setVisibility(View.VISIBLE);
            }

            String gdtPid = adsInfo.getGdtID();
            boolean isEmpty = StringUtils.isEmpty(gdtPid);
            if (isEmpty) {
                gdtPid = "YOUR_GDT_POS_ID";
            }

            NativeAD adManager = new NativeAD(activity, "YOUR_GDT_APP_ID", gdtPid,
                    new MainNativeAdListener(this, type));
            // Asks for a single ad.
            adManager.loadAD(1);
        }
    }

    /**
     * When back is pressed with the tabs popup open, the popup is closed, the reference is cleared
     * and the superclass is skipped, so the press goes no further. Other keys and states take the
     * default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabsPopup != null && tabsPopup.isShowing()) {
                tabsPopup.dismiss();
                tabsPopup = null;
                return result;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While the shopping tips window is up, back is ignored. Otherwise it first closes a loading
     * overlay and only asks to exit when no overlay is shown.
     */
    @Override
    public void onBackPressed() {
        if (!taobaoTipShowing) {
            if (isLoadingShowing()) {
                hideLoading();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only its buttons close it. The ad view fields are
     * assigned here before loadExitAd runs, because loadAd writes into them.
     */
    private void showExitDialog() {
        if (!isFinishing()) {
            AlertDialog currentDialog = new AlertDialog.Builder(MainActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            // View init
            View view = inflater.inflate(R.layout.main_exit_dialog_layout, null);
            TextView cancelTv = (TextView) view.findViewById(R.id.wifi_text);
            ImageView adTag = (ImageView) view.findViewById(R.id.iv_ad_tag);
            exitAdImage = (ImageView) view.findViewById(R.id.main_ads_content);
            exitAdContainer = (RelativeLayout) view.findViewById(R.id.rl_ads_content);
            exitAdLayout = view.findViewById(R.id.rl_ad_container);
            exitAdLayout.setOnClickListener(new MainActivityClick(this));
            cancelTv.setOnClickListener(new MainDialogDismissClick(this, currentDialog));
            TextView okTv = (TextView) view.findViewById(R.id.set_text);
            okTv.setOnClickListener(new MainDialogConfirmClick(this, currentDialog));
            // The custom view is set after show(), replacing the content AlertDialog installs when
            // shown; the window is then made transparent and 300 dp wide.
            currentDialog.show();
            currentDialog.getWindow().setContentView(view);
            Window window = currentDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            attributes.gravity = Gravity.CENTER;
            attributes.width = DeviceUtils.dpToPx(getBaseContext(), 300.0F);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            currentDialog.getWindow().setAttributes(attributes);
            loadExitAd(adTag);
        }
    }

    /**
     * Nothing loads unless both the control info and its exit entry exist; the entry is kept in
     * exitAdsInfo for click reporting.
     */
    private void loadExitAd(ImageView imageView) {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            exitAdsInfo = controlInfo.getExit();
            if (exitAdsInfo != null) {
                loadAd(exitAdsInfo, 1, imageView);
            }
        }
    }

    /**
     * A native ad handles the click itself. Otherwise a server ad is reported through adService
     * and opened as a link or a download. adService is only assigned in the first branch of
     * loadAd, so this path depends on that branch having run.
     */
    void handleAdClick(View view) {
        if (nativeAd != null) {
            nativeAd.onClicked(view);
        } else {
            if (exitAd != null) {
                adService.reportAdClick(exitAd.getGp(), exitAd.getResource().getId(), exitAdsInfo.getFrom());
                AppUtils.openUrlOrDownload(exitAd.getUrl(), exitAd.getDownloadUrl());
            }
        }
    }

    /**
     * The exit dialog's confirm: finishes every screen on ActivityStack, this one included, so
     * the app closes.
     */
    final void exitApp() {
        // Iterates over a copy, so the loop is not disturbed if finish() changes
        // ActivityStack.activities.
        for (BaseActivity screen : new ArrayList<>(ActivityStack.activities)) {
            screen.finish();
        }
    }

    /**
     * Returns null for a page the adapter has not created yet.
     */
    public Fragment getFragmentAt(int page) {
        if (fragmentCache.containsKey(page))
            return fragmentCache.get(page);
        return null;
    }

    /**
     * Jumps without animation and shows the home icon unselected whatever the position, 0
     * included.
     */
    public void selectTab(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
        homeTabPending = false;
    }

    /**
     * Results go to the share SDK first. Result code 171 posts MainTabLayoutRunnable to the tab
     * layout 600 ms later; code 440 with a non-empty down_id starts the download for that video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (171 == resultCode) {
            mQYTabLayout.postDelayed(new MainTabLayoutRunnable(this),
                    600);
        }
        if (440 == resultCode && data != null) {
            String downId = data.getStringExtra("down_id");
            if (!TextUtils.isEmpty(downId)) {
                startVideoDownload(downId);
            }
        }
    }

    /**
     * Logs the event and posts FetchPlayInfoRunnable to the main handler, so the work runs after
     * the current callback returns.
     */
    public void startVideoDownload(String id) {
        MobclickAgent.onEvent(activity, "video_download");
        handler.post(new FetchPlayInfoRunnable(this, id));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clears any loading overlay left from before the activity was left, such as the one shown
     * while tab 2 opens the shopping app.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    /**
     * Returns true only when the app is installed and the URL is non-empty, which tells onTabClick
     * to stop. While StoragePaths.enableCache is true, the tips window is shown and the flag is
     * cleared, so later calls open the link directly through openDeepLink.
     */
    private boolean tryOpenTaobao(String url) {
        if (AppUtils.isAppInstalled(this, "com.taobao.taobao") && !TextUtils.isEmpty(url)) {
            if (StoragePaths.enableCache) {
                // A refresh runnable is posted for 200 ms later, and from this point
                // taobaoTipShowing makes onBackPressed ignore back presses.
                handler.postDelayed(new MainActivityRefreshRunnable(this), 200);
                taobaoTipShowing = true;
                TaoBaoTipsWindows windows = new TaoBaoTipsWindows(this);
                windows.setFocusable(false);
                windows.setOutsideTouchable(false);
                windows.reset();
                windows.setPicClickListener(new TaoBaoTipsClickListener(this, url, windows));
                windows.setOnDismissListener(new MainPopupDismissListener(this));
                if (!isFinishing()) {
                    windows.showAtBottom(mQYTabLayout);
                }
                StoragePaths.enableCache = false;
            } else {
                openDeepLink(url);
            }
            return true;
        }
        return false;
    }

    final void openDeepLink(String url) {
        String targetUrl = null;
        String[] ss = url.split(":", 2);
        if(ss.length>1){
            ss[0]="taobao";
        }
        for (int i = 0; i < ss.length - 1; ++i) {
            targetUrl = ss[i] + ":" + ss[i + 1];
        }
        if (targetUrl != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(targetUrl);
            intent.setData(uri);
            // If no app handles the intent, the error is reported and the configured page, or a
            // fixed address, opens in WebActivity instead.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ErrorReporter.report(e);
                HotInfo info2 = AppContext.getInstance().getHaoWanInfo();
                String url2 = (info2 != null && !TextUtils.isEmpty(info2.getUrl()))
                        ? info2.getUrl()
                        : "http://fallback.example:82/";
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", url2);
                intent2.putExtra("IS_HAOWAN", true);
                startActivity(intent2);
            }
        }
    }
}
