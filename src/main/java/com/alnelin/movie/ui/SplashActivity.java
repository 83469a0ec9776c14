/*
 * Runs the launcher splash screen, and jumpToMain is its only exit to the next screen. onCreate
 * first finishes a duplicate launch, then records whether a browser link or a restart opened it.
 * It then resets the usage counters, fetches config, binds the countdown views and asks for
 * permissions through AndPermission. The permission callbacks set permissionGranted and send
 * message 3002 to SplashHandler when the network is connected, or 3000 one second later when it is
 * not. showAd schedules message 3001 and reveals the countdown view for the ad style. If the
 * required permissions are refused, a dialog that cannot be cancelled sends the user to app
 * settings, and coming back with request code 30 asks again.
 */
package com.alnelin.movie.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelin.AdService;
import com.alnelin.AppStartTracker;
import com.alnelin.NativeAdHelper;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.AdsInfo;
import com.alnelin.movie.util.AppLogger;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.NetworkUtils;
import com.alnelin.movie.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

/**
 * Launcher splash screen. It requests permissions, shows an ad countdown and then moves on to
 * MainActivity (on the first run to GuideActivity) once, without transition animations.
 */
public class SplashActivity extends Activity implements View.OnClickListener {
    /**
     * jumped is set when the jump runs. pendingJump records a first jumpToMain call that has
     * not jumped yet.
     */
    private boolean jumped = false;
    /**
     * Set only for a VIEW intent that carries a "par" query. It makes jumpToMain start
     * MainActivity even on a restart.
     */
    private boolean fromBrowser;
    /**
     * True when the stored last version was "def". jumpToMain then opens GuideActivity instead of
     * MainActivity.
     */
    private boolean firstRun;
    /**
     * Value of the "par" query, passed on as the "browser_par" extra.
     */
    private String browserParam;

    NativeAdHelper splashAdState;

    ImageView adImage;
    ImageView adTagImage;
    RelativeLayout adLayout;
    TextView countDownTop;
    TextView countDownTopBig;
    TextView countDownSmall;
    TextView countDownBottom;
    private TextView adMoreButton;
    /**
     * Filled only by isRestart(), which onCreate calls only when this activity is not the task
     * root, so a task-root launch always keeps false.
     */
    boolean isRestart = false;
    private static AppLogger LOG = new AppLogger(SplashActivity.class);
    AdService adController;

    /**
     * Kept so showPermissionDialog does not stack a second dialog while one is still showing.
     */
    AlertDialog permissionDialog;

    @SuppressLint("HandlerLeak")
    Handler handler = new SplashHandler(this);

    /**
     * onPause clears this, so a tap made before the pause does not count as the first of two taps
     * after resuming.
     */
    boolean pendingJump = false;
    int countDown = 5;
    /**
     * Only the permission callbacks set this. getPermissionNo also sets it back to false when the
     * required permissions are still missing.
     */
    private boolean permissionGranted = false;
    /**
     * The ad style picks one countdown view, which is made visible 500 ms later. Styles 1, 3, 4, 6
     * and any unlisted style also send 3001 after 1000 ms; styles 2, 5 and 7 only show the view.
     * For example, style 4 reveals countDownTopBig at 0.5 s and delivers 3001 at 1 s.
     */
    private void showAd(AdsInfo info) {
        switch (info.getStyle()) {
            case 1:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> countDownSmall.setVisibility(View.VISIBLE), 500);

                break;
            case 2:
                handler.postDelayed(() -> countDownTop.setVisibility(View.VISIBLE), 500);
                break;
            case 3:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> countDownTop.setVisibility(View.VISIBLE), 500);
                break;
            case 4:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> countDownTopBig.setVisibility(View.VISIBLE), 500);
                break;
            case 5:
                handler.postDelayed(() -> countDownTopBig.setVisibility(View.VISIBLE), 500);
                break;
            case 6:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> countDownBottom.setVisibility(View.VISIBLE), 500);
                break;
            case 7:
                handler.postDelayed(() -> countDownBottom.setVisibility(View.VISIBLE), 500);
                break;
            default:
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> countDownTop.setVisibility(View.VISIBLE), 500);
                break;
        }
    }

    /**
     * The ad listeners (SplashAdsListener, SplashGdtListener) show the countdown through this.
     */
    static void showAd(SplashActivity activity, AdsInfo info) {
        activity.showAd(info);
    }




    /**
     * Without permission, the first call only sets pendingJump and a second call jumps. Once
     * permissionGranted is true, a call jumps at once. No call jumps once jumped is set.
     */
    final void jumpToMain() {
        if (!jumped&&(pendingJump||permissionGranted)) {
            jumped = true;
            // Drops queued 3000 and 3001 messages so they do not reach the handler after the jump
            // has started.
            handler.removeMessages(3000);
            handler.removeMessages(3001);
            // A restarted launch that did not come from the browser only finishes, without
            // starting MainActivity. The first run goes to the guide, which goes on to MainActivity.
            if (fromBrowser) {
                // The browser case ignores isRestart and firstRun, and always opens MainActivity
                // with the link parameter.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("browser_par", browserParam);
                startActivityWithoutAnimation(intent);
            } else if (!isRestart)
                startActivityWithoutAnimation(new Intent(this, firstRun ? GuideActivity.class : MainActivity.class));

            // Reached in all three branches, so a restart that starts nothing still closes the
            // splash.
            finishWithoutAnimation();
        }else{
            // Also reached when jumped is already true; setting pendingJump then changes nothing.
            pendingJump = true;
        }
    }

    /**
     * overridePendingTransition(0, 0) must come right after finish() to turn off the exit
     * animation.
     */
    public void finishWithoutAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Same ordering rule as finishWithoutAnimation, applied to the enter animation of the started
     * activity.
     */
    public void startActivityWithoutAnimation(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared at the start of every creation, including a duplicate launch that finishes
        // straight away.
        AppContext.getInstance().ready = false;
        super.onCreate(savedInstanceState);
        // Finishes a duplicate splash pushed onto an existing task. Because of short-circuit
        // evaluation, isRestart(), which also sets the isRestart field, runs only when this
        // activity is not the task root.
        if (!isTaskRoot() && !isRestart() && !isOpenedByBrowser()) {
            LOG.info("onCreate->return");
            finish();
            return;
        }
        if (isOpenedByBrowser()) {
            LOG.info("onCreate->browser start");
            fromBrowser = true;
            // isOpenedByBrowser has already checked that the data and "par" are present, so
            // getData() is non-null here.
            browserParam = getIntent().getData().getQueryParameter("par");
        }


        initUsageFlags();

        AppContext.getInstance().fetchConfig();

        setContentView(R.layout.activity_loading);

        setFullScreen();
        // Started before the views are bound; the runnable gets this activity as its constructor
        // argument.
        startInitThread();

        // Reset before any permission callback or click can call jumpToMain.
        jumped = false;

        adImage = (ImageView) findViewById(R.id.iv_ad);
        adTagImage = (ImageView) findViewById(R.id.iv_ad_tag);

        adMoreButton = (TextView) findViewById(R.id.tv_ad_more_btn);
        adLayout = (RelativeLayout) findViewById(R.id.rl_ad);
        countDownTop = (TextView) findViewById(R.id.tv_count_down_top);
        countDownTopBig = (TextView) findViewById(R.id.tv_count_down_top_big);
        countDownSmall = (TextView) findViewById(R.id.tv_count_down_small);
        countDownBottom = (TextView) findViewById(R.id.tv_count_down_bottom);

        // countDownSmall, which showAd reveals for style 1, gets no listener, so tapping it does
        // not call jumpToMain.
        countDownTop.setOnClickListener(this);
        countDownTopBig.setOnClickListener(this);
        countDownBottom.setOnClickListener(this);
        // What happens next depends on the permission callbacks, which get the result of this
        // request.
        requestPermissions();

        String lastVersion = AppContext.getString("sp_ket_last_app_version", "def");
        // "def" marks a first run, which shows the guide. The current version is stored, so
        // nothing is reported this time.
        if("def".equals(lastVersion)){
            firstRun = true;
            AppContext.putString("sp_ket_last_app_version", AppUtils.getVersionName(this));
            lastVersion = AppUtils.getVersionName(this);
        }

        // Only the first run writes this key, so every later start compares against the version
        // stored then. For example, stored "1.0" with current "1.1" reports "1.0".
        if(!lastVersion.equals(AppUtils.getVersionName(this))){
            AppStartTracker.getInstance().reportVideoUrl(lastVersion);
        }

        AppStartTracker.getInstance().onResume(this);
        AppStartTracker.getInstance().uploadSavedStartData();
    }

    /**
     * IpLoadRunnable runs on its own thread, off the main thread.
     */
    private void startInitThread() {
        IpLoadRunnable ipLoadRunnable = new IpLoadRunnable(this);
        new Thread(ipLoadRunnable).start();
    }


    private boolean isOpenedByBrowser() {
        // Returns true only for an ACTION_VIEW intent whose data has a "par" query parameter.
        // Because of short-circuit evaluation, getData() is read only for VIEW intents.
        if (getIntent() == null || !Intent.ACTION_VIEW.equals(getIntent().getAction()) || getIntent().getData().getQueryParameter("par") == null) {
            return false;
        } else
            return true;
    }

    /**
     * As a side effect, also stores the IS_RESTART extra in the isRestart field.
     */
    private boolean isRestart() {
        boolean flag = false;
        Intent intent = getIntent();
        // Without an intent, both the field and the result stay false.
        if (getIntent() != null) {
            isRestart = intent.getBooleanExtra("IS_RESTART", false);
            flag = isRestart;
        }
        return flag;
    }

    /**
     * Runs when the stored marker is empty or differs from "2.0.7". It writes the new marker and
     * sets all fourteen usage counters to 1, so this happens once per marker change.
     */
    private void initUsageFlags() {
        String lastVs = AppContext.getString("sp_key_last_vs","");
        if("".equals(lastVs)||!lastVs.equals("2.0.7")){
            AppContext.putString("sp_key_last_vs","2.0.7");
            AppContext.putInt("sp_key_like_show_used",1);
            AppContext.putInt("sp_key_like_click_used",1);
            AppContext.putInt("sp_key_search_show_used",1);
            AppContext.putInt("sp_key_search_click_used",1);
            AppContext.putInt("sp_key_video_play_start_used",1);
            AppContext.putInt("sp_key_video_play_ok_used",1);
            AppContext.putInt("sp_key_video_play_error_used",1);
            AppContext.putInt("sp_key_video_down_start",1);
            AppContext.putInt("sp_key_video_down_ok",1);
            AppContext.putInt("sp_key_video_down_error",1);
            AppContext.putInt("sp_key_home_load_data_user",1);
            AppContext.putInt("sp_key_video_details_load_data_user",1);
            AppContext.putInt("sp_key_ad_end_play_user",1);
            AppContext.putInt("sp_key_search_load_data_user",1);
        }
    }
    private void requestPermissions(){
        // Request code 500 and callback(this) send the result to the methods annotated
        // @PermissionYes(500) and @PermissionNo(500).
        AndPermission.with(this).requestCode(500).
                permission(Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(this).start();
    }

    @PermissionYes(500)
    private void getPermissionYes(List<String> grantedPermissions) {
       // Five permissions are requested but only these four are required; a missing coarse
       // location permission does not block the splash.
       if(AndPermission.hasPermission(this,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
               Manifest.permission.WRITE_EXTERNAL_STORAGE)){
           permissionGranted = true;
           if(NetworkUtils.isNetworkConnected(getApplicationContext()))
                handler.sendEmptyMessage(3002);
           else
                handler.sendEmptyMessageDelayed(3000, 1000);
       }else{
           showPermissionDialog();
       }
    }

    @PermissionNo(500)
    private void getPermissionNo(List<String> deniedPermissions) {
        // A denial can still go ahead: if only location was refused, the four required permissions
        // are present and startup continues as in getPermissionYes.
        if(AndPermission.hasPermission(this,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            permissionGranted = true;
            if(NetworkUtils.isNetworkConnected(getApplicationContext())){
                handler.sendEmptyMessage(3002);
            }else {
                handler.sendEmptyMessageDelayed(3000, 1000);
            }
        }else{
            permissionGranted = false;
            showPermissionDialog();
        }
    }

    /**
     * 是否存在虚拟按键
     */
    public boolean hasNavigationBar() {
        // From API 17, the method compares the real screen height with the usable height. For
        // example, real 1920 against usable 1794 returns true, because the system bars take space.
        // On older versions it returns true only when the device has neither a permanent menu key
        // nor a back key.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            result = realDisplaySize.y != displaySize.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(this)
                    .hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap
                    .deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (hasMenuKey || hasBackKey) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }





    /**
     * 全屏显示
     */
    protected void setFullScreen() {
        // API 12 to 18 hides the status and navigation bars. From API 19, immersive sticky mode is
        // added so the bars hide again after a swipe reveals them. API 11 and below change
        // nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions =  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStartTracker.getInstance().onPause(this);
        MobclickAgent.onPause(this);
        // Part of the two-tap rule in jumpToMain: leaving the screen resets the first tap.
        pendingJump = false;

    }

    /**
     * Back is ignored, so the splash ends only through jumpToMain or the dialog's close button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 30 comes from openAppSettings. Permissions are requested again whatever
        // resultCode the settings screen returns.
        if (requestCode == 30) {
            requestPermissions();
        }
    }

    private void showPermissionDialog(){
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            // Cannot be cancelled. The negative button finishes the activity and the positive
            // button opens the app's settings page.
            permissionDialog = new AlertDialog.Builder(this,
                    R.style.Theme_AppCompat_Light_Dialog).setTitle(" 请允许打开您的权限").
                    setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全").setCancelable(false)
                    .setNegativeButton("关闭APP", (dialog, which) -> finish())
                    .setPositiveButton("打开全部权限", (dialog, which) -> openAppSettings()).show();
        }
    }
    private void openAppSettings() {
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri mUri = Uri.fromParts("package", getPackageName(), null);
        mIntent.setData(mUri);
        // Checks first that an activity can handle the intent; if none can, only a toast asks the
        // user to open settings.
        if (canHandleIntent(SplashActivity.this, mIntent)) {
            startActivityForResult(mIntent, 30);
        } else {
            ToastUtils.showToast("请去设置开启权限");
        }
    }

    private static boolean canHandleIntent(Context mContext, Intent mIntent) {
        if (mIntent == null) {
            return false;
        }
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches under MATCH_DEFAULT_ONLY.
        if (activities.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, including the delayed
        // visibility changes from showAd.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Fired by countDownTop, countDownTopBig or countDownBottom.
        jumpToMain();
    }
}
