package com.alnelin.movie;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.ControlInfo;
import com.alnelin.movie.bean.HotInfo;
import com.alnelin.movie.bean.TestFileDownInfo;
import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.util.FileUtils;
import com.alnelin.movie.util.ResponseParser;
import com.alnelin.movie.util.SignUtil;
import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: the shared preferences, the config fetched from the content server at start,
 * one Gson, and the Volley disk cache.
 */
public class AppContext extends Application {

    private static AppContext instance;

    /**
     * True from process start until the splash screen clears it. A screen created while it is
     * still true was restored without the splash (BaseActivity then restarts through the splash).
     */
    public boolean ready = true;

    private SharedPreferences preferences;
    private Gson gson;
    private DiskBasedCache diskCache;

    private ControlInfo controlInfo;
    private VersionInfo versionInfo;
    private HotInfo hotInfo;
    private HotInfo haoWanInfo;
    private HotChannelInfo hotChannelInfo;
    private List<TestFileDownInfo> testFileDownInfos;

    /** The main screen waiting for the version info, until the config arrives. */
    private WeakReference<VersionCallback> mainActivity;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        gson = new Gson();
        StoragePaths.init(this);
    }

    // ---- preferences: one store for every key ----

    public static void putString(String key, String value) {
        instance.preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return instance.preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        instance.preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return instance.preferences.getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        instance.preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return instance.preferences.getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        instance.preferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return instance.preferences.getLong(key, defValue);
    }

    // ---- config ----

    /**
     * Asks the content server for the config (ServerUrls.apiUrl + "api/config"). The answer goes
     * through ResponseParser and has the form
     * {"code":1,"configInfo":{"versionInfo":{..},"controlInfo":{..},"hotInfo":{..},
     * "haoWanInfo":{..},"hotChannelInfo":{"channelId":".."},"testFileDownInfos":[..]}};
     * only code 1 is taken. A failure leaves the earlier config in place.
     */
    public void fetchConfig() {
        long timestamp = System.currentTimeMillis();
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        HttpUrl url = HttpUrl.parse(ServerUrls.apiUrl + "api/config");
        if (url == null) {
            return;
        }
        url = url.newBuilder()
                .addQueryParameter("os", "android")
                .addQueryParameter("os_version", String.valueOf(Build.VERSION.SDK_INT))
                .addQueryParameter("app_version", versionName)
                .addQueryParameter("timestamp", String.valueOf(timestamp))
                .addQueryParameter("app_package", getPackageName())
                .addQueryParameter("app_version_code", String.valueOf(versionCode))
                .addQueryParameter("is_start", "1")
                .addQueryParameter("sign", SignUtil.sign(timestamp + StoragePaths.apiSecret))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorReporter.report(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ConfigResponse result = response.isSuccessful()
                            ? ResponseParser.parseResponse(response.body(), ConfigResponse.class) : null;
                    if (result != null && result.code == 1 && result.configInfo != null) {
                        setConfig(result.configInfo);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private synchronized void setConfig(ConfigData config) {
        controlInfo = config.controlInfo;
        versionInfo = config.versionInfo;
        hotInfo = config.hotInfo;
        haoWanInfo = config.haoWanInfo;
        hotChannelInfo = config.hotChannelInfo;
        testFileDownInfos = config.testFileDownInfos;
        // The server's statistics switches (1 = on), read by StatisticsReporter before each report.
        putBoolean("sp_key_is_statistics", config.is_statistics == 1);
        putBoolean("sp_key_is_statistics_record_like", config.is_statistics_record_like == 1);
        putBoolean("sp_key_is_statistics_record_play", config.is_statistics_record_play == 1);
        putBoolean("sp_key_is_statistics_record_down", config.is_statistics_record_down == 1);
        putBoolean("sp_key_is_statistics_record_search", config.is_statistics_record_search == 1);
        putBoolean("sp_key_is_statistics_record_time", config.is_statistics_record_time == 1);
        // A main screen that found no version info yet gets it now, on the main thread.
        final VersionCallback callback = mainActivity != null ? mainActivity.get() : null;
        final VersionInfo info = versionInfo;
        if (callback != null && info != null) {
            mainActivity = null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.checkUpdate(info);
                }
            });
        }
    }

    public ControlInfo getControlInfo() {
        return controlInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public HotInfo getHotInfo() {
        return hotInfo;
    }

    public HotInfo getHaoWanInfo() {
        return haoWanInfo;
    }

    public HotChannelInfo getHotChannelInfo() {
        return hotChannelInfo;
    }

    public List<TestFileDownInfo> getTestFileDownInfos() {
        return testFileDownInfos;
    }

    /**
     * Called by the main screen when it finds no version info yet; it is handed the version info
     * once the config arrives.
     */
    public synchronized void setMainActivity(final VersionCallback mainActivity) {
        final VersionInfo info = versionInfo;
        if (mainActivity != null && info != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mainActivity.checkUpdate(info);
                }
            });
            return;
        }
        this.mainActivity = new WeakReference<>(mainActivity);
    }

    public Gson getGson() {
        return gson;
    }

    // ---- cache ----

    public synchronized Cache getDiskCache() {
        if (diskCache == null) {
            diskCache = new DiskBasedCache(new File(getCacheDir(), "volley"));
            diskCache.initialize();
        }
        return diskCache;
    }

    /**
     * The size of the app's cache directory (Volley and image caches), formatted for display,
     * for example "1.5MB".
     */
    public String getCachePath() {
        return FileUtils.formatSize(FileUtils.getSize(getCacheDir()));
    }

    /**
     * Empties the Volley and image disk caches. Runs off the main thread.
     */
    public void clearCache() {
        getDiskCache().clear();
        Glide.get(this).clearDiskCache();
    }

    /** The main screen, told of the version info when it comes after the screen asked. */
    public interface VersionCallback {
        void checkUpdate(VersionInfo info);
    }

    /** The channel the hot tab shows as a content stream. */
    public static class HotChannelInfo {
        private String channelId;

        public String getChannelId() {
            return channelId;
        }
    }

    private static class ConfigResponse {
        int code;
        ConfigData configInfo;
    }

    private static class ConfigData {
        VersionInfo versionInfo;
        ControlInfo controlInfo;
        HotInfo hotInfo;
        HotInfo haoWanInfo;
        HotChannelInfo hotChannelInfo;
        List<TestFileDownInfo> testFileDownInfos;
        int is_statistics;
        int is_statistics_record_like;
        int is_statistics_record_play;
        int is_statistics_record_down;
        int is_statistics_record_search;
        int is_statistics_record_time;
    }
}
