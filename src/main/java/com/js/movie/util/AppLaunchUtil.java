/*
 * Static helpers for the app's own package and for launching other apps. They cover version and
 * package lookups through PackageManager, channel reading through WalleChannelReader, APK install
 * intents, and ad link handling. openLink is the entry point used by ad clicks. A download URL
 * takes priority: it goes through DownloadManager2 with an InstallOnDownloadListener that later
 * calls installApk. Otherwise the URL opens in the first installed browser from a fixed priority
 * list. The browser methods start activities from AppContext, so every intent carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.js.movie.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.PathConfig;
import com.js.movie.R;
import com.js.movie.download.DownloadManager2;
import com.meituan.android.walle.WalleChannelReader;
import com.alnelin.ErrorReporter;

import java.io.File;

/**
 * app相关辅助工具类
 *
 */
public class AppLaunchUtil {

    /**
     * Returns 1 when the context is null or the lookup fails. A missing package is reported; any
     * other Throwable is swallowed silently.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 1;
        if (null != context) {
            try {
                PackageManager pm = context.getPackageManager();
                String packageName = getPackageName(context);
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (null != pi) {
                    versionCode = pi.versionCode;
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                ErrorReporter.report(nnfe);
            } catch (Throwable t) {
            }
        }
        return versionCode;
    }

    /**
     * Returns null on a null context or any failure, so callers must handle a null version name.
     */
    public static String getVersionName(Context context) {
        String versionName = null;

        if (null != context) {
            try {
                PackageManager pm = context.getPackageManager();
                String packageName = getPackageName(context);
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                if (null != pi) {
                    versionName = pi.versionName;
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                ErrorReporter.report(nnfe);
            } catch (Throwable t) {
            }
        }

        return versionName;
    }

    /**
     * The fixed package string is used only when no context is given.
     */
    public static String getPackageName(Context context) {
        String packageName = "com.js.movie";
        if (null != context) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Does nothing for an empty path or one that is not a regular file. Any exception while
     * building or starting the intent is reported rather than thrown.
     */
    public static void installApk(Context context, String pathName) {
        try {
            if (!StringUtil.isEmpty(pathName)) {
                File file = new File(pathName);
                if (file.isFile()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because callers such as InstallOnDownloadListener pass
                    // the application context, which cannot start an activity without it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { //如果 SDK 版本 >= 24, 即：Build.VERSION.SDK_INT >= 24
                        uri = FileProvider.getUriForFile(context, "com.js.movie.fileprovider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(new File(pathName));
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Get channel name from APP package.
     *
     * @param context context
     * @return channel name which is get from apk package.
     */
    public static String getChannel(Context context) {
        // Returns null only when the context is null. Otherwise it returns the channel written
        // into the APK, or the fixed default label when none is present.
        String channel = null;
        if (null != context) {
            channel = WalleChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                channel = "开发渠道";
            }
        }

        return channel;
    }

    /**
     * Whether package is installed.
     *
     * @param packageName package name.
     * @return true if installed else false.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Each missing package is reported through ErrorReporter. One openInBrowser call can
            // therefore report up to six misses before it finds a browser.
            packageInfo = AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-empty downloadUrl always wins, even when url is also set; url is used only when there
     * is nothing to download.
     */
    public static void openLink(String url, String downloadUrl) {
        if (StringUtil.isEmpty(downloadUrl)) {
            openInBrowser(url);
        } else {
            downloadApp(downloadUrl);
        }
    }

    private static void downloadApp(String url) {
        // The download is saved under PathConfig.downloadPath. When it completes,
        // InstallOnDownloadListener hands the file to installApk.
        ToastUtil.show("推荐应用开始下载");
        DownloadManager2.getInstance().download(AppContext.getInstance(),
                url, PathConfig.downloadPath,
                null, false, null,
                AppContext.getInstance().getString(R.string.app_name),
                new InstallOnDownloadListener());
    }

    /**
     * Checks browser packages in a fixed order and opens the URL in the first one installed. If
     * none is installed, an implicit VIEW intent is used. An empty URL does nothing. If launching
     * an explicit activity throws, for example because that activity class does not exist in the
     * installed version, the error is reported and the implicit intent is tried instead.
     */
    public static void openInBrowser(String url) {
        if (!StringUtil.isEmpty(url)) {
            try {
                if (isPackageInstalled("com.uc.browser")) {
                    openUcBrowser(url);
                } else if (isPackageInstalled("com.tencent.mtt")) {
                    openQqBrowser(url);
                } else if (isPackageInstalled("com.opera.mini.android")) {
                    openOperaBrowser(url);
                } else if (isPackageInstalled("com.android.chrome")) {
                    openChrome(url);
                } else if (isPackageInstalled("com.google.android.browser")) {
                    openGoogleBrowser(url);
                } else if (isPackageInstalled("com.android.browser")) {
                    openAndroidBrowser(url);
                } else {
                    openWithSystemBrowser(url);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
                openWithSystemBrowser(url);
            }
        }
    }

    public static void openWithSystemBrowser(String url) {
        // Lets the system resolve the handler for the URI. This method has no catch of its own, so
        // exceptions from startActivity reach the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 使用uc浏览器打开指定链接
     */
    public static void openUcBrowser(String url) {
        // Targets one exact activity class in one package. This fails if that class is absent,
        // which is why openInBrowser wraps these calls. The other open methods below follow the
        // same pattern with a different component.
        Intent it = new Intent();
        it.setClassName("com.uc.browser", "com.uc.browser.ActivityUpdate");
        it.setAction("android.intent.action.VIEW");
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    public static void openChrome(String url) {
        Intent it = new Intent();
        it.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        it.setAction("android.intent.action.VIEW");
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    public static void openGoogleBrowser(String url) {
        Intent it = new Intent();
        it.setClassName("com.google.android.browser", "com.google.android.browser.BrowserActivity");
        it.setAction("android.intent.action.VIEW");
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    public static void openQqBrowser(String url) {
        Intent it = new Intent();
        it.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        it.setAction("android.intent.action.VIEW");
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    public static void openOperaBrowser(String url) {
        Intent it = new Intent();
        it.setClassName("com.opera.mini.android", "com.opera.mini.android.Browser");
        it.setAction("android.intent.action.VIEW");
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    public static void openAndroidBrowser(String url) {
        Intent it = new Intent();
        it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        it.setAction("android.intent.action.VIEW");
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(it);
    }

    /**
     * Unlike isPackageInstalled, this takes a context, returns false for a null or empty name, and
     * reports nothing. The GET_UNINSTALLED_PACKAGES flag also matches packages that were
     * uninstalled but kept their data.
     */
    public static boolean hasPackage(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
