/*
 * Runs the app's main screen: a five-page ViewPager tied to a custom tab layout, with popups
 * layered over it for guess-you-like, app updates, Taobao tips and an exit dialog that carries an
 * ad. onCreate starts background pieces (the HLS server service, a connectivity receiver, EventBus
 * and the M3u8 server holder), and onDestroy unwinds the receiver, EventBus and holder. initView
 * wires the pager and starts the guess-you-like load. Popups wait for the pager's first layout:
 * ViewPagerLayoutListener then runs the version check and shows any guess-you-like result that
 * already arrived. The adapter and tab reselection share fragments through fragmentCache, keyed by
 * pager position.
 */
package com.js.movie.ui;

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
import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.ServerUrls;
import com.js.movie.bean.AdInfo;
import com.js.movie.bean.AdsInfo;
import com.js.movie.bean.ControlInfo;
import com.js.movie.bean.HotInfo;
import com.js.movie.bean.LikeResult;
import com.js.movie.bean.VersionInfo;
import com.js.movie.broadcast.NetworkChangeReceiver;
import com.js.movie.db.event.HomeIconEvent;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager2;
import com.js.movie.download.m3u8downloader.server.M3u8ServerHolder;
import com.js.movie.media.SmallVideoManager;
import com.js.movie.ui.fragment.BaiduWebFragment;
import com.js.movie.ui.fragment.ChannerMenuFragment;
import com.js.movie.ui.fragment.FLFragment;
import com.js.movie.ui.fragment.GDTContentChannelFragmenet;
import com.js.movie.ui.fragment.LiveFragment;
import com.js.movie.ui.fragment.MyFragment;
import com.js.movie.ui.fragment.WebFragment;
import com.js.movie.ui.fragment.YouLiaoFragment;
import com.js.movie.ui.fragment.nav.HomeDataFragment;
import com.js.movie.util.AppLaunchUtil;
import com.js.movie.util.DeviceUtil;
import com.js.movie.util.FileUtil;
import com.js.movie.util.Logger;
import com.js.movie.util.NetworkUtil;
import com.js.movie.util.StringUtil;
import com.js.movie.widget.QYTabLayout;
import com.js.movie.widget.ScreenLayout;
import com.js.movie.widget.pop.QYUpdateWindow;
import com.js.movie.widget.pop.TaoBaoTipsWindows;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qy.encrypt.Decryptor2;
import com.qy.encrypt.RandomGetter;
import com.alnelin.AdService3;
import com.alnelin.AppStartTracker;
import com.alnelin.DownloadTestTask;
import com.alnelin.ErrorReporter;
import com.alnelin.GuessService;
import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.MovieService;
import com.alnelin.NativeAdManager;
import com.alnelin.ServiceFactory2;
import com.alnelin.SettingsLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements QYTabLayout.TabLongClickListener, QYTabLayout.TabClickListener {
    static Logger logger = new Logger(MainActivity.class);
    @BindView(R.id.iv_home_btn)
    ImageView mHomeBtn;
    @BindView(R.id.home_tab)
    ImageView mHomeTab;
    /**
     * Set to true once, by ViewPagerLayoutListener on the pager's first global layout.
     */
    boolean layoutReady = false;
    @BindView(R.id.tab_layout)
    QYTabLayout mQYTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.screen_layout)
    ScreenLayout screenLayout;
    @BindView(R.id.rl_guess)
    View mRlGus;
    MovieService configService;
    /**
     * The first update prompt. showLikePopup checks whether it is showing so the guess-you-like
     * popup does not cover an update prompt.
     */
    QYUpdateWindow updateWindow;
    QYUpdateWindow installUpdateWindow;
    /**
     * Read by the layout listener and by the result_rl click to build the guess-you-like popup.
     */
    LikeResult likeResult;
    private MainPagerAdapter pagerAdapter;
    AdService3 adRequester;
    private PopupWindow tipsWindow;
    private NetworkChangeReceiver networkReceiver;
    private IntentFilter connectivityFilter;
    /**
     * Keyed by pager position 0 to 4. ConcurrentHashMap rejects null values, and every switch
     * branch in getItem produces a fragment.
     */
    ConcurrentHashMap<Integer, Fragment> fragmentCache = new ConcurrentHashMap<>();
    /**
     * Cleared whenever a non-home tab is clicked or selectTab runs.
     */
    private boolean homeTabActive = true;
    Handler handler = new Handler();

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Set in openTaobao while the Taobao tips popup is up. onBackPressed ignores back presses
     * while it is true.
     */
    boolean taobaoTipsShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmallVideoManager.init2(this);
        startService(new Intent(this, HLSHttpServer.class));
        MobclickAgent.onEvent(appContext, "actual_start");
        // The filter is built once and listens only for connectivity changes.
        if (connectivityFilter == null) {
            connectivityFilter = new IntentFilter();
            connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        // Seeds the static networkState before the receiver is registered, so it holds 821 on
        // Wi-Fi and 769 otherwise even before the first broadcast arrives.
        if (NetworkUtil.isWifiConnected(this)) {
            NetworkChangeReceiver.networkState = 821;
        } else {
            NetworkChangeReceiver.networkState = 769;
        }
        // Registered only when no receiver exists yet. onDestroy unregisters it under the same
        // null check.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, connectivityFilter);
        }
        // The launching intent may carry an encrypted query string. Its decrypted id and index go
        // to VideoDesActivity, and a missing key becomes a null extra.
        String parString = getIntent().getStringExtra("browser_par");
        if (parString != null) {
            Map<String, String> params = parseQueryParams(parString);
            Intent intent = new Intent(this, VideoDesActivity.class);
            intent.putExtra("id", params.get("id"));
            intent.putExtra("index", params.get("index"));
            startActivity(intent);
        }
        // Runs on the main-thread handler three seconds after creation.
        handler.postDelayed(() -> {
            DownloadTestTask task = new DownloadTestTask();
            task.begin();
        }, 3000);
        // Needed for onRefreshEvent to receive HomeIconEvent. It must stay paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Resetting before init clears any holder state left by an earlier activity instance.
        M3u8ServerHolder.reset();
        M3u8ServerHolder.init(AppContext.getInstance());
        SettingsLoader.getInstance(AppContext.getInstance()).setKey(PathConfig.settingsKey).setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        EventBus.getDefault().unregister(this);
        M3u8ServerHolder.reset();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which Glide's into(view) needs. An
     * empty stored url leaves the current image in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HomeIconEvent event) {
        String preloadUrl2 = AppContext.getString2("sp_key_home_btn_image", "");
        if (!TextUtils.isEmpty(preloadUrl2)) {
            Glide.with(this).load(preloadUrl2).into(mHomeBtn);
        }
    }

    @Override
    protected void initView() {
        mHomeTab.setImageResource(R.drawable.icon_homepage_sel);
        // A one-shot listener defers the version check and popups until the pager has a size, so
        // the popups have a laid-out anchor.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewPagerLayoutListener());
        // With getCount at 5, this limit keeps every page within range. All five positions are
        // instantiated early and keep their views.
        mViewPager.setOffscreenPageLimit(5);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // The tab layout follows the pager from this point, and the two listeners below receive
        // its click callbacks.
        mQYTabLayout.setupWithViewPager(mViewPager);
        mQYTabLayout.setTabLongClickListener(this);
        mQYTabLayout.setTabClickListener(this);
        configService = ServiceFactory2.create(MovieService.class);
        String preloadUrl = AppContext.getString2("sp_key_home_btn_image", "");
        if (!TextUtils.isEmpty(preloadUrl)) {
            Glide.with(this).load(preloadUrl).into(mHomeBtn);
        }
        AppContext.putBoolean("video_first_running", true);
        // Done here, after configService exists, so its result can arrive before or after the
        // first layout. Either order ends in showLikePopup.
        loadGuessYouLike();
        DownLoadHelp.HELP.pauseToWait();
    }

    /**
     * Hides the minimized guess-you-like bar without opening the popup.
     */
    @OnClick(R.id.iv_close)
    public void closePopRl(View view) {
        MobclickAgent.onEvent(activity, "gus_pop_close_btn_click_num");
        mRlGus.setVisibility(View.GONE);
    }

    /**
     * Reopens the popup from the minimized bar, anchored to the tapped view, and attaches
     * MainDismissListener.
     */
    @OnClick(R.id.result_rl)
    public void popGusWindow(View view) {
        mRlGus.setVisibility(View.GONE);
        MobclickAgent.onEvent(activity, "gus_pop_show_btn_click_num");
        showGuessYouLike(likeResult, view).setOnDismissListener(new MainDismissListener(this));
    }

    public void loadGuessYouLike() {
        // A stored counter limits fetches to two. For example, 0 is written as 1 and fetched, 1 is
        // written as 2 and fetched, and 2 fetches nothing. The counter rises before the request,
        // so a failed request still counts.
        int showSum = AppContext.getInt2("sp_key_guess_you_like_load_sum", 0);
        if (showSum <= 1) {
            AppContext.putInt("sp_key_guess_you_like_load_sum", showSum + 1);
            // The fetch runs on the IO scheduler and delivers on the main scheduler, so
            // LikeResultObserver can touch views.
            ServiceFactory2.create(GuessService.class)
                    .fetchGuessYouLike(true)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(new LikeResultObserver(this));
        }
    }

    public void showLikePopup(LikeResult likeResult) {
        if (!isFinishing()) {
            if (updateWindow != null && updateWindow.isShowing()) {//升级弹窗优先展示
                // The small result_rl bar is shown instead, so the user can open the popup later
                // through popGusWindow.
                mRlGus.setVisibility(View.VISIBLE);
            } else {
                // Cleared only when the popup is actually shown, not when it is deferred to the
                // bar.
                AppContext.putBoolean("sp_key_guess_you_like_pop_first_open", false);
                showGuessYouLike(likeResult, mViewPager).setOnDismissListener(new EmptyDismissListener(this));
            }

        }
    }

    public void checkVersionUpdate(VersionInfo versionInfo) {
        // Skipped while the guess-you-like popup is showing. A null VersionInfo also ends the
        // check.
        if (!isFinishing() && versionInfo != null && !isGuessYouLikeShowing()) {
            // Without storage permission it only asks. onRequestPermissionsResult re-runs this
            // method with the stored VersionInfo once code 10001 is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
            } else {
                int version = AppLaunchUtil.getVersionCode(this);
                // Only a strictly greater server version code starts anything. An equal or lower
                // one does nothing.
                if (versionInfo.getVersionCode() > version) {
                    File newApkFile = new File(PathConfig.apkDir, "video-install.apk");
                    // A cached APK counts only if the file exists and its MD5 matches the
                    // server's. Otherwise Wi-Fi downloads silently and other networks get a
                    // download prompt. A match gets an install prompt.
                    if (!(newApkFile.exists() && FileUtil.getFileMd5(newApkFile).equals(versionInfo.getAppMd5()))) {
                        if (NetworkUtil.isWifiConnected(this)) {
                            downloadUpdateDefault(versionInfo, false);//自动下载全量包
                        } else {
                            showUpdateDialog(versionInfo, false);
                        }
                    } else {
                        showUpdateDialog(versionInfo, true);
                    }
                }
            }
        }
    }

    private void showUpdateDialog(VersionInfo versionInfo, boolean isCachedInstall) {
        if (!isFinishing()) {
            updateWindow = new QYUpdateWindow(this);
            // Not focusable and ignoring outside touches, so tapping outside does not dismiss the
            // prompt.
            updateWindow.setFocusable(false);
            updateWindow.setOutsideTouchable(false);
            // Any non-zero update type makes the prompt forced. The confirm text then depends on
            // forced or not and on whether a cached APK is ready to install.
            if (versionInfo.getUpdateType() != 0) {
                updateWindow.setForced();
                if (isCachedInstall) {
                    updateWindow.setConfirmText(getString(R.string.click_install_forced));
                } else {
                    updateWindow.setConfirmText(getString(R.string.btn_update_forced));
                }
            } else {
                if (isCachedInstall)
                    updateWindow.setConfirmText(getString(R.string.click_install));
                else
                    updateWindow.setConfirmText(getString(R.string.btn_update));
            }
            updateWindow.setAppSize(versionInfo.getAppSize());
            updateWindow.setVersion("v" + versionInfo.getVersionName());
            updateWindow.setMessages(versionInfo.getMessages());
            updateWindow.setDismissListener(new DismissUpdateWindowListener(this));
            updateWindow.setConfirmListener(new UpdateWindowCallback2(this, versionInfo, isCachedInstall));
            // Display is handed to ShowPopRunnable, posted one second later on the handler.
            handler.postDelayed(new ShowPopRunnable(this), 1000);
        }
    }

    /**
     * Builds a second prompt with the same confirm-text rules and adds an install listener. It is
     * created even while the activity is finishing, and only showing it is skipped.
     */
    final void showInstallWindow(VersionInfo versionInfo, boolean isCachedInstall) {
        installUpdateWindow = new QYUpdateWindow(this);
        if (versionInfo.getUpdateType() != 0) {
            installUpdateWindow.setForced();
            if (isCachedInstall) {
                installUpdateWindow.setConfirmText(getString(R.string.click_install_forced));
            } else {
                installUpdateWindow.setConfirmText(getString(R.string.btn_update_forced));
            }
        } else {
            if (isCachedInstall)
                installUpdateWindow.setConfirmText(getString(R.string.click_install));
            else installUpdateWindow.setConfirmText(getString(R.string.btn_update));
        }
        installUpdateWindow.setMessages(versionInfo.getMessages());
        installUpdateWindow.setAppSize(versionInfo.getAppSize());
        installUpdateWindow.setVersion("v" + versionInfo.getVersionName());
        installUpdateWindow.setInstallListener(new InstallApkCallback(this));
        installUpdateWindow.setDismissListener(new DismissSecondWindowListener(this));
        installUpdateWindow.setConfirmListener(new UpdateWindowCallback(this, isCachedInstall, versionInfo));
        if (!isFinishing()) {
            installUpdateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * installUpdateWindow must already exist, because its progress view is shown before the
     * download starts.
     */
    final void downloadUpdate(final VersionInfo versionInfo, final boolean isCachedInstall) {
        if (versionInfo != null) {
            installUpdateWindow.showProgress();
            // Two fixed decimals for progress sizes, so 12.3456 formats as "12.35".
            DecimalFormat df = new DecimalFormat("######0.00");
            // Writes to the same apkDir and file name that checkVersionUpdate examines, so a
            // completed download becomes the cached APK checked next time.
            DownloadManager2.getInstance().download(this,
                    versionInfo.getDownloadUrl(), PathConfig.apkDir, "video-install.apk",
                    true, versionInfo.getAppMd5(), getString(R.string.app_name), new ApkDownloadCallback(this, df, isCachedInstall, versionInfo));
        }
    }

    /**
     * The same download with no progress window, used for the silent Wi-Fi path.
     */
    final void downloadUpdateDefault(final VersionInfo versionInfo, final boolean isCachedInstall) {
        if (versionInfo != null) {
            DownloadManager2.getInstance().download(activity, versionInfo.getDownloadUrl(), PathConfig.apkDir, "video-install.apk", true, versionInfo.getAppMd5(), getString(R.string.app_name), new ApkDownloadListener(this, isCachedInstall, versionInfo));
        }
    }


    @Override
    public void onTabReselected(int position) {
        // Acts only when the reselected tab is the current page. HomeDataFragment refreshes its
        // current child, FLFragment refreshes, and other page types are ignored.
        if (pagerAdapter != null && position == mViewPager.getCurrentItem()) {
            Fragment fragment = pagerAdapter.getFragmentAt(position);
            if (fragment != null) {
                if (fragment instanceof HomeDataFragment) {
                    ((HomeDataFragment) fragment).refreshCurrentFragment();
                } else if (fragment instanceof FLFragment) {
                    ((FLFragment) fragment).refresh();
                }
            }
        }
    }

    @Override
    public void onTabClick(View v, int index) {
        // Index 0 restores the selected home icon. Index 2 opens content outside the pager. Every
        // other index only closes the channel menu and resets the home icon.
        if (index == 0) {
            mHomeTab.setImageResource(R.drawable.icon_homepage_sel);
        } else if (index == 2) {
            MobclickAgent.onEvent(this, "home_center");
            dismissChannelMenu();
            mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
            homeTabActive = false;
            HotInfo info = AppContext.getInstance().getHaoWanInfo();
            String url;
            Intent intent = new Intent(this, WebActivity.class);
            if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                // Taobao is tried only when the server flag equals 1. If openTaobao fails, the
                // same url goes to WebActivity.
                boolean taobaoEnabled = info.getIs_taobao_open() == 1;
                if (taobaoEnabled) {
                    // On success a loading indicator is shown and the method returns before
                    // starting WebActivity. onResume later dismisses the indicator.
                    if (openTaobao(info.getUrl())){
                        showLoading("正在打开淘宝");
                        return;
                    }
                }
                url = info.getUrl();
            } else {
                url = ServerUrls.defaultUrl;
            }
            intent.putExtra("url", url);
            intent.putExtra("IS_HAOWAN", true);
            startActivity(intent);
            // Reached only on the WebActivity path, not after the Taobao return.
            AppStartTracker.getInstance().reportPlayEvent(17);
        } else {
            dismissChannelMenu();
            mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
            homeTabActive = false;
        }
    }

    public void dismissChannelMenu() {
        // The menu is found by its class-name tag. When it is absent the transaction is never
        // committed.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(ChannerMenuFragment.class.getName());
        if (fragment != null) {
            ft.remove(fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            ft.commit();
        }
    }

    /**
     * Decrypts par with the key from RandomGetter and then splits on '&' and '='. Pairs without a
     * value are skipped. In "a=b=c" only "b" is kept, and for a repeated key the last
     * value wins.
     */
    public Map<String, String> parseQueryParams(String par) {
        Map<String, String> map = new HashMap<>();
        RandomGetter getter = new RandomGetter();
        byte[] bytes = getter.get64Bytes1();
        Decryptor2 decryptor2 = new Decryptor2(new String(bytes).toCharArray());
        String text = decryptor2.decrypt(par);
        String[] params = text.split("&");
        for (int i = 0; i < params.length; i++) {
            // String.split drops trailing empty strings, so "id=" becomes ["id"] and is skipped
            // like a bare key.
            String[] kv = params[i].split("=");
            if (kv.length > 1) {
                map.put(kv[0], kv[1]);
            }
        }
        return map;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant re-runs the version check. A denial does nothing, and other request codes
        // go to the superclass.
        if (requestCode == 10001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
                if (versionInfo != null) {
                    checkVersionUpdate(versionInfo);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showAd(AdsInfo adsInfo, final int style, final ImageView imageView) {
        // Sources 0 and 1 with a positive pid use the app's own ad service. The logo image shows
        // while loading, and the service is kept in adRequester for click reporting in onAdClick.
        if ((adsInfo.getFrom() == 0 ||adsInfo.getFrom() == 1) && adsInfo.getPid()>0) {
            imageView.setImageResource(R.drawable.jk_ad_logo);
            adRequester = ServiceFactory2.create(AdService3.class);
            adRequester.requestAd(String.valueOf(adsInfo.getPid()), adsInfo.getFrom())
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(new MainAdCallback(this, style, adsInfo));
        } else {
            // Source 4 loads an express ad into adContentLayout. Style 20 reveals the container
            // first. Those views are set by showExitDialog, the only path that reaches this
            // method.
            if (adsInfo.getFrom() == 4) {
                if (adsInfo.getStyle() == 20) {
                    adContainer.setVisibility(View.VISIBLE);
                    adContentLayout.setVisibility(View.VISIBLE);
                }
                // An empty position id falls back to a fixed value before loading.
                String gdtID = adsInfo.getGdtID();
                if(StringUtil.isEmpty(gdtID)) {
                    gdtID = "YOUR_GDT_POS_ID";
                }
                NativeAdManager adManager = new NativeAdManager();
                adManager.loadExpressAd(gdtID,168, 300, adContentLayout, new MainSplashAdListener(this, imageView));
            } else {
                // Any other source loads one native ad, and only style 20 reveals the container.
                if (adsInfo.getStyle() == 20)
                    adContainer.setVisibility(View.VISIBLE);
                String gdtID = adsInfo.getGdtID();
                if(StringUtil.isEmpty(gdtID)) {
                    gdtID = "YOUR_GDT_POS_ID";
                }
                NativeAD nativeADX = new NativeAD(activity, "YOUR_GDT_APP_ID", gdtID, new MainNativeAdListener(this, style));
                nativeADX.loadAD(1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        boolean defaultResult;
        // Back while tipsWindow is showing dismisses and clears it, then returns false without
        // passing the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && tipsWindow != null && tipsWindow.isShowing()) {
            tipsWindow.dismiss();
            tipsWindow = null;
            defaultResult = false;
        } else {
            defaultResult = super.onKeyDown(keyCode, event);
        }
        return defaultResult;
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the superclass here. It is ignored while the Taobao tips are up,
        // dismisses loading when a popup is showing, and otherwise opens the exit dialog.
        if (!taobaoTipsShowing) {
            if (isPopupShowing()) {
                dismissLoading();
            } else {
                showExitDialog();
            }
        }
    }


    private void showExitDialog() {
        if (!isFinishing()) {
            // Not cancelable, so only the dialog's own buttons close it.
            AlertDialog exitDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setCancelable(false)
                    .create();
            LayoutInflater inflater = LayoutInflater.from(this);
            View layout = inflater.inflate(R.layout.main_exit_dialog_layout, null);
            TextView wifiText = (TextView) layout.findViewById(R.id.wifi_text);
            ImageView isAdsImage = (ImageView) layout.findViewById(R.id.iv_ad_tag);
            // Each call replaces these fields. showAd and onAdClick then work on the views of the
            // newest dialog.
            exitAdImage = (ImageView) layout.findViewById(R.id.main_ads_content);
            adContentLayout = (RelativeLayout) layout.findViewById(R.id.rl_ads_content);
            adContainer = layout.findViewById(R.id.rl_ad_container);
            adContainer.setOnClickListener(new MainActivityClickListener(this));
            wifiText.setOnClickListener(new DismissDialogClickListener(this, exitDialog));
            TextView setText = (TextView) layout.findViewById(R.id.set_text);
            setText.setOnClickListener(new DismissAndRefreshClickListener(this, exitDialog));
            // The custom layout is set after show, once the dialog has built its window content,
            // so it replaces that content.
            exitDialog.show();
            exitDialog.getWindow().setContentView(layout);
            Window window = exitDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            lp.gravity = Gravity.CENTER;
            // Fixed at 300dp converted to pixels, with the height following the content.
            lp.width = DeviceUtil.dpToPx(getBaseContext(), 300.0F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            exitDialog.getWindow().setAttributes(lp);
            // Runs last, after the ad views above are bound.
            loadExitAd(isAdsImage);
        }
    }

    private AdsInfo adsInfo;
    AdInfo adInfo;
    NativeADDataRef nativeAd;
    ImageView exitAdImage;
    RelativeLayout adContentLayout;
    View adContainer;

    private void loadExitAd(final ImageView isAdsImage) {
        // Both the control info and its exit entry must be present, or no ad loads. Style 1 marks
        // the exit ad.
        ControlInfo info = AppContext.getInstance().getControlInfo();
        if (info != null) {
            this.adsInfo = info.getExit();
            if (adsInfo != null) {
                showAd(adsInfo, 1, isAdsImage);
            }
        }
    }

    private void onAdClick(View v) {
        // A loaded native ad takes precedence. Otherwise the own-service ad reports the click
        // before opening its link.
        if (nativeAd != null) {
            nativeAd.onClicked(v);
        } else if (adInfo != null) {
            adRequester.reportAdClick(adInfo.getGp(), adInfo.getResource().getId(),adsInfo.getFrom());
            AppLaunchUtil.openLink(adInfo.getUrl(), adInfo.getDownloadUrl());
        }
    }


    /**
     * Keys are the pager positions stored by MainPagerAdapter.getItem and instantiateItem.
     */
    public Fragment getCachedFragment(int channelId) {
        return fragmentCache.containsKey(channelId) ? fragmentCache.get(channelId) : null;
    }

    /**
     * Jumps without animation. The home icon is reset to unselected even when the position is 0.
     */
    public void selectTab(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }
        mHomeTab.setImageResource(R.drawable.ic_tab_home_selector);
        homeTabActive = false;
    }

    /**
     * A FragmentPagerAdapter whose pages are created once and recorded in the activity's
     * fragmentCache.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only for pages its manager lacks. After recreation
         * the restored pages skip getItem, so instantiateItem records them in the cache.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment target;
            if (fragmentCache.containsKey(position)) {
                target = fragmentCache.get(position);
            } else {
                switch (position) {
                    case 0:
                        target = new HomeDataFragment();
                        break;

                    case 1:
                        // Position 1 uses the content channel when a channel id exists. Otherwise
                        // it uses a web page for a hot-info url, and falls back to
                        // YouLiaoFragment.
                        if (AppContext.getInstance().getHotChannelInfo() != null
                                && !TextUtils.isEmpty(AppContext.getInstance().getHotChannelInfo().getChannelId())) {
                            target = new GDTContentChannelFragmenet();
                        } else {
                            HotInfo liaoInfo = AppContext.getInstance().getHotInfo();
                            if (liaoInfo != null && !TextUtils.isEmpty(liaoInfo.getUrl())) {
                                target = BaiduWebFragment.newInstanceWithUrl(liaoInfo.getUrl(), "");
                            } else {
                                target = new YouLiaoFragment();
                            }
                        }
                        break;
                    case 2:
                        // Both branches build the same web fragment titled "好玩". Only the url
                        // differs.
                        HotInfo info = AppContext.getInstance().getHaoWanInfo();
                        String url;
                        if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                            url = info.getUrl();
                            target = BaiduWebFragment.newInstanceWithUrl(url, "好玩");
                        } else {
                            url = ServerUrls.defaultUrl;
                            target = BaiduWebFragment.newInstanceWithUrl(url, "好玩");
                        }
                        break;
                    case 3:
                        target = new LiveFragment();
                        break;
                    case 4:
                        // Also kept in myFragment so the activity can reach this page directly.
                        myFragment = new MyFragment();
                        target = myFragment;
                        break;
                    default:
                        target = WebFragment.newInstance(ServerUrls.defaultUrl);
                        break;
                }
                // Caching makes any later getItem for this position return the same instance.
                fragmentCache.put(position, target);
            }
            return target;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the manager's existing fragment, or one from getItem. Storing
            // it keeps the cache pointing at the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        /**
         * Returns null for positions not instantiated yet.
         */
        public Fragment getFragmentAt(int position) {
            return fragmentCache.containsKey(position) ? fragmentCache.get(position) : null;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    MyFragment myFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK before the result codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 171 runs MainTabLayoutRunnable 600ms later. Result code 440 with a non-empty
        // down_id starts a video download.
        if (resultCode == 171) {
            this.mQYTabLayout.postDelayed(new MainTabLayoutRunnable(this), 600);
        }
        if (resultCode == 440 && data != null) {
            String vodId = data.getStringExtra("down_id");
            if (!TextUtils.isEmpty(vodId)) {
                downloadVideo(vodId);
            }
        }
    }

    public void downloadVideo(final String vodId) {
        MobclickAgent.onEvent(activity, "video_download");
        // Posted rather than run inline, so PlayResultLoader runs on a later pass of the main
        // loop.
        handler.post(new PlayResultLoader(this, vodId));
    }

    private boolean openTaobao(final String url) {
        // Requires the Taobao package and a non-empty url. A false return sends onTabClick on to
        // WebActivity.
        if (AppLaunchUtil.hasPackage(this, "com.taobao.taobao") && !TextUtils.isEmpty(url)) {
            // The tips popup appears only while the static flag is true. The flag is cleared right
            // after, so later calls in the same process go straight to openSchemeUrl.
            if (PathConfig.showTaobaoTips) {
                handler.postDelayed(new MainRefreshRunnable(this), 200);
                taobaoTipsShowing = true;
                TaoBaoTipsWindows popupWindow = new TaoBaoTipsWindows(this);
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.resetView();
                popupWindow.setPicClickListener(new TipsConfirmClickListener(this, url, popupWindow));
                popupWindow.setOnDismissListener(new ResetFlagOnDismissListener(this));
                // The method still returns true when the activity is finishing and the popup is
                // not shown.
                if (!isFinishing()) {
                    popupWindow.showAtCenter(mQYTabLayout);
                }
                PathConfig.showTaobaoTips = false;
            } else {
                openSchemeUrl(url);
            }
            return true;
        } else {
            return false;
        }
    }

    final void openSchemeUrl(String url) {
        String whole = null;
        String tb = "taobao";
        // Swap the scheme for "taobao" and keep the rest of the url after the first colon whole
        String[] strArray = url.split(":", 2);
        if (strArray.length > 1) {
            strArray[0] = tb;
        }
        // With limit 2 the array has at most two items, so the loop runs once or not at all. A url
        // "https:rest" becomes "taobao:rest". A url with no colon leaves whole null, and nothing
        // is launched.
        for (int i = 0; i < strArray.length - 1; i++) {
            String item = strArray[i];
            String next = strArray[i + 1];
            whole = item + ":" + next;
        }
        if (whole != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(whole);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ErrorReporter.report(ex);
                String url2 = "http://portal.example:82/";
                HotInfo info = AppContext.getInstance().getHaoWanInfo();
                if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                    url2 = info.getUrl();
                }
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", url2);
                intent2.putExtra("IS_HAOWAN", true);
                startActivity(intent2);
            }

        }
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
     * A one-shot layout callback. It removes itself first, so later layouts do not repeat the
     * version check or popups.
     */
    private class ViewPagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            MainActivity.this.layoutReady = true;
            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
            // With no version info yet, it only asks for storage permission early and hands the
            // activity to AppContext.
            if (versionInfo == null) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
                }
                AppContext.getInstance().setMainActivity(MainActivity.this);
            } else {
                checkVersionUpdate(versionInfo);
            }
            // Shows a guess-you-like result that arrived before the pager was laid out.
            if (likeResult != null) {
                showLikePopup(likeResult);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading indicator shown before leaving for Taobao when the user returns.
        dismissLoading();
    }
}
