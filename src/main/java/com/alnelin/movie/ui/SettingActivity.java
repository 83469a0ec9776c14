/*
 * Builds the settings screen: initView reads the three stored switch values and the version label
 * and starts a background cache measurement, and the click and checked-change handlers write
 * preferences straight back to AppContext. checkUpdate requests the config, showUpdateDialog
 * decides whether to offer a version, showUpdateWindow builds the offer, and downloadUpdate
 * fetches the APK into the same cache file that showUpdateDialog checks. The update window is kept
 * in a field so a new one replaces an old one and onDestroy can dismiss it, and the main-looper
 * handler is emptied on destroy.
 */
package com.alnelin.movie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.R;
import com.alnelin.ServiceFactory;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.bean.ConfigResult;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.AppUtils;
import com.alnelin.movie.util.DeviceUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.ToastUtils;
import com.alnelin.movie.widget.AutoCheckSwitch;
import com.alnelin.movie.widget.pop.QYUpdateWindow;
import com.alnelin.movie.widget.pop.RequestWindow;

import java.io.File;
import java.text.DecimalFormat;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 设置 页面: cache size and clearing, downloads off Wi-Fi (NO_WIFI_DOWN, asked before it is
 * turned on), push, skipping the opening of episodes (sp_key_jump_start_video), the update check
 * with the same window, download and MD5 check as the main screen, feedback and help pages.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache_size)
    TextView mCacheSize;

    @BindView(R.id.switch_no_wifi_down)
    AutoCheckSwitch mSwitch;

    @BindView(R.id.switch_push)
    Switch mPushSwitch;

    @BindView(R.id.switch_jump_start)
    Switch mJumpSwitch;

    @BindView(R.id.tv_app_version)
    TextView mVersionText;

    Context context;

    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread whichever thread
     * posts it; onDestroy drops pending posts.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only one update window lives at a time: showUpdateWindow dismisses the previous one and
     * downloadUpdate drives the current one, so it must be set before a download starts.
     */
    QYUpdateWindow updateWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        context = this;
        // Off, a tap on the switch asks first (onClick); on, a tap turns it off at once.
        boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
        mSwitch.setAutoCheck(noWifiDown);
        mSwitch.setChecked(noWifiDown);
        // Push and skip-opening default to on when never stored; no-Wi-Fi download defaults to
        // off.
        mPushSwitch.setChecked(AppContext.getBoolean("sp_key_push_open", true));
        mJumpSwitch.setChecked(AppContext.getBoolean("sp_key_jump_start_video", true));
        // The version label is filled from the installed app's version name.
        mVersionText.setText(getString(R.string.setting_version, AppUtils.getVersionName(this)));
        updateCacheSize();
    }

    /**
     * Measures the cache off the main thread; the size is shown through the handler.
     */
    public void updateCacheSize() {
        // Each call starts its own thread, so the main thread never waits on the measurement.
        new Thread(new SettingLoadRunnable(this)).start();
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick({R.id.rl_setting_clear_cache, R.id.switch_no_wifi_down, R.id.rl_setting_update,
            R.id.rl_setting_feedback, R.id.rl_setting_help})
    public void onClick(View view) {
        // One handler serves five views, told apart by id.
        switch (view.getId()) {
            case R.id.rl_setting_clear_cache:
                // Clearing waits for the right button of a confirm window; the listener there is
                // given this activity.
                RequestWindow window = new RequestWindow.Builder(this)
                        .setTitle(getString(R.string.setting_clear_cache))
                        .setMessage(getString(R.string.setting_clear_cache_message))
                        .setLeftText(getString(R.string.btn_cancel))
                        .setRightText(getString(R.string.btn_confirm))
                        .setRightClickListener(new SettingClickListener(this))
                        .build();
                // mCacheSize only lends the popup this activity's window; gravity CENTER places it
                // mid-screen.
                window.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
                break;
            case R.id.switch_no_wifi_down:
                // A tap arrives here whether the switch is on or off; the stored setting itself
                // changes only through onChanged.
                showNoWifiDialog();
                break;
            case R.id.rl_setting_update:
                checkUpdate();
                break;
            case R.id.rl_setting_feedback:
                Intent feedback = new Intent(this, WebActivity.class);
                feedback.putExtra("url", ServerUrls.feedbackUrl);
                startActivity(feedback);
                break;
            case R.id.rl_setting_help:
                Intent help = new Intent(this, WebActivity.class);
                help.putExtra("url", ServerUrls.helpUrl);
                startActivity(help);
                break;
            default:
                break;
        }
    }

    private void showNoWifiDialog() {
        // Not cancelable, so back and outside taps don't close it and only the two buttons decide.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false)
                .create();
        // Inflated with no parent, since the dialog window takes it as its whole content below.
        View view = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);
        TextView wifi_text = view.findViewById(R.id.wifi_text);
        TextView set_text = view.findViewById(R.id.set_text);
        TextView net_toast_text = view.findViewById(R.id.net_toast_text);
        // The reused layout's two buttons are relabelled: wifi_text confirms and set_text cancels.
        wifi_text.setText(getString(R.string.btn_confirm));
        set_text.setText(getString(R.string.btn_cancel));
        net_toast_text.setText(getString(R.string.setting_no_wifi_down_message));
        wifi_text.setOnClickListener(new SettingWifiConfirmClickListener(this, dialog));
        set_text.setOnClickListener(new SettingDismissClickListener(this, dialog));

        // show() must come first: the dialog builds its own content while showing, which would
        // replace a view set earlier.
        dialog.show();

        dialog.getWindow().setContentView(view);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // A transparent window background lets the layout's own background show; the width is
        // fixed at 300 dp converted to pixels, e.g. 900 px at density 3, and the height follows
        // the content.
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        params.gravity = Gravity.CENTER;
        params.width = DeviceUtils.dpToPx(getBaseContext(), 300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @OnCheckedChanged(R.id.switch_no_wifi_down)
    public void onChanged(boolean isChecked) {
        // Fires for any change of the switch, whether from a tap or from setChecked in code; the
        // stored value and auto-check always follow it.
        AppContext.putBoolean("NO_WIFI_DOWN", isChecked);
        // Keeps auto-check equal to the stored value, as initView set it.
        mSwitch.setAutoCheck(isChecked);
    }

    @OnCheckedChanged(R.id.switch_push)
    public void onPushSwitch(boolean isChecked) {
        AppContext.putBoolean("sp_key_push_open", isChecked);
    }

    @OnCheckedChanged(R.id.switch_jump_start)
    public void onJumpSwitch(boolean isChecked) {
        AppContext.putBoolean("sp_key_jump_start_video", isChecked);
    }

    private void checkUpdate() {
        // The loading indicator is shown before the request starts.
        showLoading(getString(R.string.setting_checking_update));
        // One timestamp serves both as the timestamp parameter and inside the signed string, so
        // the two agree.
        long timestamp = System.currentTimeMillis();
        // Parameters in order: OS name, SDK level, version name, timestamp, package, version code,
        // is_start 0, and the signature of the timestamp followed by StoragePaths.apiSecret. The
        // map step sits before observeOn, so decoding into ConfigResult stays off the main thread;
        // the result reaches SettingUpdateCallback on the main thread.
        ServiceFactory.create(ConfigApi.class)
                .fetchConfig("android", String.valueOf(Build.VERSION.SDK_INT), AppUtils.getVersionName(this),
                        timestamp, getPackageName(), AppUtils.getVersionCode(this), 0,
                        SignUtil.sign(timestamp + StoragePaths.apiSecret))
                .map(body -> ResponseParser.parseResponse(body, ConfigResult.class))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SettingUpdateCallback(this));
    }

    /**
     * A version newer than the app is offered: for install when the APK already in the cache has
     * the server's MD5, otherwise for download.
     */
    public void showUpdateDialog(VersionInfo info) {
        // No info, or a server code not above the installed one, ends in the latest-version toast:
        // installed 12 with server 12 toasts, while server 13 goes on to the offer.
        if (info == null || info.getVersionCode() <= AppUtils.getVersionCode(this)) {
            ToastUtils.showToast(this, getString(R.string.setting_latest_version));
            return;
        }
        // Same cache file name that downloadUpdate writes, so an earlier finished download is
        // found here.
        File apkFile = new File(StoragePaths.cacheDir, "video-install.apk");
        // A missing file or a different MD5, including a null server MD5, falls back to the
        // download button.
        if (apkFile.exists() && SignUtil.fileMd5(apkFile).equals(info.getAppMd5())) {
            showUpdateWindow(info, true);
        } else {
            showUpdateWindow(info, false);
        }
    }

    /**
     * downloaded: the APK is in the cache, so the button installs instead of downloading.
     */
    public void showUpdateWindow(VersionInfo info, boolean downloaded) {
        // A finishing activity gets no popup, since there would soon be no window to hold it.
        if (isFinishing()) {
            return;
        }
        // An earlier window that is still open is dismissed first, so two offers never stack.
        if (updateWindow != null && updateWindow.isShowing()) {
            updateWindow.dismiss();
        }
        updateWindow = new QYUpdateWindow(this);
        // Any non-zero update type makes the update forced, with its own button texts; the
        // downloaded flag picks install or update wording in both cases.
        if (info.getUpdateType() != 0) {
            updateWindow.setForceUpdate();
            updateWindow.setConfirmText(getString(downloaded ? R.string.click_install_forced : R.string.btn_update_forced));
        } else {
            updateWindow.setConfirmText(getString(downloaded ? R.string.click_install : R.string.btn_update));
        }
        updateWindow.setAppSize(info.getAppSize());
        updateWindow.setVersionText("v" + info.getVersionName());
        updateWindow.setMessages(info.getMessages());
        updateWindow.setCallback(new SettingVersionPopCallback(this, downloaded, info));
        updateWindow.setOnDismissListener(new SettingUpdateDismissCallback(this));
        updateWindow.setOnInstallListener(new SettingInstallCallback(this));
        updateWindow.showAtLocation(mCacheSize, Gravity.CENTER, 0, 0);
    }

    /**
     * Downloads the APK into the cache (checked against the server's MD5) with progress in the
     * update window; forceInstall installs it when done, otherwise the window offers the install.
     */
    public void downloadUpdate(VersionInfo info, boolean forceInstall) {
        // A null info does nothing; otherwise updateWindow must already exist from
        // showUpdateWindow, since the progress is shown on it.
        if (info != null) {
            updateWindow.showDownloadProgress();
            // Formats numbers with at least one integer digit and exactly one decimal, e.g. 12.34
            // becomes "12.3"; it is handed to the download listener.
            DecimalFormat df = new DecimalFormat("######0.0");
            // The target is the same video-install.apk that showUpdateDialog checks; the listener
            // also gets forceInstall and info.
            DownloadManager2.getInstance().download(this, info.getDownloadUrl(),
                    StoragePaths.cacheDir, "video-install.apk", true,
                    info.getAppMd5(), getString(R.string.app_name),
                    new SettingDownloadListener(this, df, forceInstall, info));
        }
    }

    /**
     * The config request AppContext.fetchConfig makes at start (is_start 0 here); the answer is
     * encoded, so it is read raw and decoded with ResponseParser.
     */
    interface ConfigApi {
        @GET("api/config")
        Observable<ResponseBody> fetchConfig(@Query("os") String os,
                                             @Query("os_version") String osVersion,
                                             @Query("app_version") String appVersion,
                                             @Query("timestamp") long ts,
                                             @Query("app_package") String appPackage,
                                             @Query("app_version_code") int versionCode,
                                             @Query("is_start") int isStart,
                                             @Query("sign") String sign);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post, so nothing queued runs after destroy.
        handler.removeCallbacksAndMessages(null);
        // A popup still showing at destroy is dismissed, or its window would be leaked.
        if (updateWindow != null && updateWindow.isShowing()) {
            updateWindow.dismiss();
        }
        super.onDestroy();
    }
}
