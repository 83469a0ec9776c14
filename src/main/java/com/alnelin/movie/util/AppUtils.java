/*
 * Static helpers for reading this package's version and channel, checking installed packages,
 * launching an APK installer and opening ad links. openUrlOrDownload is the ad entry point: a
 * non-empty download URL starts a download whose listener installs the finished APK, and otherwise
 * the URL goes to openInBrowser. openInBrowser tries a fixed order of installed browser packages
 * and falls back to the default viewer. The launch methods start activities from the application
 * context, so each of their intents carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.alnelin.movie.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.download.DownloadManager2;

import java.io.File;

public class AppUtils {

    /**
     * Returns 1 when the context is null or the package is not found; the outer catch also
     * swallows any other Throwable without reporting it and keeps the default.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 1;
        try {
            if (context == null) {
                return versionCode;
            }
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(e);
                versionCode = 1;
            }
        } catch (Throwable e) {
        }
        return versionCode;
    }

    /**
     * Same lookup as getVersionCode, but yields null on a null context or on any failure.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            if (context == null) {
                return versionName;
            }
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(e);
                versionName = null;
            }
        } catch (Throwable e) {
        }
        return versionName;
    }

    /**
     * Falls back to a fixed package name when no context is given, so callers without a context
     * still get a name.
     */
    public static String getPackageName(Context context) {
        String packageName;
        if (context == null) {
            packageName = "com.alnelin";
        } else {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Does nothing when the path is empty or does not name a regular file; any exception from
     * building the URI or starting the activity is reported and swallowed.
     */
    public static void installApk(Context context, String destination) {
        try {
            if (!StringUtils.isEmpty(destination)) {
                File file = new File(destination);
                if (file.isFile()) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(context, "com.alnelin.fileprovider", file);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(destination));
                    }
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(install);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
    
    /**
     * Returns null for a null context; otherwise it returns the channel from WalleChannelReader,
     * or a fixed fallback label when that is empty.
     */
    public static String getChannel(Context context) {
        String channel;
        if (context == null) {
            channel = null;
        } else {
            channel = com.meituan.android.walle.WalleChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                channel = "开发渠道";
            }
        }
        return channel;
    }
    
    /**
     * Uses the application context; a package that is not installed is reported as an error before
     * false is returned, so each missed browser probe in openInBrowser produces a report.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        return packageInfo != null;
    }

    /**
     * A non-empty download URL takes priority; the plain URL is used only when there is no
     * download URL.
     */
    public static void openUrlOrDownload(String url, String downloadUrl) {
        if (StringUtils.isEmpty(downloadUrl)) {
            openInBrowser(url);
        } else {
            downloadRecommendApp(downloadUrl);
        }
    }
    
    /**
     * Shows a toast, then downloads into StoragePaths.rootDir with the app name as title; the
     * listener installs the APK once the file is ready or already present.
     */
    private static void downloadRecommendApp(String downloadUrl) {
        ToastUtils.showToast("推荐应用开始下载");
        DownloadManager2.getInstance().download(AppContext.getInstance(),
                downloadUrl, StoragePaths.rootDir, null, false, null,
                AppContext.getInstance().getString(R.string.app_name),
                new AppDownloadListener());
    }

    /**
     * Empty URLs are ignored. Installed browser packages are probed in a fixed order and the URL
     * opens in the first one found, so when two are installed the earlier one in the chain wins.
     * If the explicit launch throws, for example because the named activity is absent, the error
     * is reported and the default viewer is tried instead; an exception from that fallback is not
     * caught here.
     */
    public static void openInBrowser(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            if (isPackageInstalled("com.uc.browser")) {
                openInUcBrowser(url);
            } else if (isPackageInstalled("com.tencent.mtt")) {
                openInQqBrowser(url);
            } else if (isPackageInstalled("com.opera.mini.android")) {
                openInOperaBrowser(url);
            } else if (isPackageInstalled("com.android.chrome")) {
                openInChrome(url);
            } else if (isPackageInstalled("com.google.android.browser")) {
                openInGoogleBrowser(url);
            } else if (isPackageInstalled("com.android.browser")) {
                openInAndroidBrowser(url);
            } else {
                openWithSystemBrowser(url);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            openWithSystemBrowser(url);
        }
    }

    /**
     * Lets the system pick any activity that handles ACTION_VIEW for the URL; NEW_TASK is needed
     * because the application context is not an activity.
     */
    public static void openWithSystemBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用uc浏览器打开链接
     * @param url
     */
    public static void openInUcBrowser(String url) {
        // The openIn* helpers share one pattern: each targets a fixed activity class inside a
        // browser package, so startActivity throws if that class is absent, and openInBrowser
        // catches that.
        Intent ucIntent = new Intent();
        ucIntent.setClassName("com.uc.browser",
                "com.uc.browser.ActivityUpdate");
        ucIntent.setAction(Intent.ACTION_VIEW);
        ucIntent.addCategory(Intent.CATEGORY_DEFAULT);
        ucIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ucIntent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(ucIntent);
    }

    /**
     * 使用google  chrome浏览器打开链接
     * @param url
     */
    public static void openInChrome(String url) {

        Intent intent = new Intent();
        intent.setClassName("com.android.chrome",
                "com.google.android.apps.chrome.Main");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用Google browser打开链接
     * @param url
     */
    public static void openInGoogleBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.google.android.browser",
                "com.google.android.browser.BrowserActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用qq浏览器打开链接
     * @param url
     */
    public static void openInQqBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用opera browser打开链接
     * @param url
     */
    public static void openInOperaBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.opera.mini.android",
                "com.opera.mini.android.Browser");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用Andriod browser打开链接
     * @param url
     */
    public static void openInAndroidBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.android.browser",
                "com.android.browser.BrowserActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 检查指定包名的app是否安装，存在返回true, 不存在返回false
     *
     * @param packageName 包名，如"com.alnelin"
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        // Unlike isPackageInstalled, this takes a caller context, returns false for null or empty
        // names and ignores a not-found package without reporting it; GET_UNINSTALLED_PACKAGES
        // also matches packages removed but with their data kept.
        boolean result = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                context.getPackageManager()
                        .getApplicationInfo(packageName,
                                PackageManager.GET_UNINSTALLED_PACKAGES);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // 应用未安装
            }
        }
        return result;
    }
    
}
