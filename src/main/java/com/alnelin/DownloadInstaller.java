/*
 * Downloads APK files through the system DownloadManager and opens the installer when they finish.
 * startDownload stores the calling activity and posts enqueue to the main thread. The first
 * enqueue creates the DownloadManager and registers DownloadCompleteReceiver, which calls
 * checkAndInstall for every tracked id. checkAndInstall launches the installer for a finished
 * download and drops its id, leaving ids of unfinished downloads for the next broadcast. A single
 * static instance holds all of this state.
 */
package com.alnelin;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alnelin.movie.ServerUrls;
import com.alnelin.movie.ui.BaseActivity;
import com.alnelin.movie.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadInstaller {
    /**
     * Created eagerly, and the private constructor makes getInstance the only way to reach it.
     */
    private static DownloadInstaller instance = new DownloadInstaller();
    private BaseActivity activity;
    private DownloadManager downloadManager;
    private Map<String, Integer> pendingDownloads = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-visible so DownloadCompleteReceiver can walk it; ids are added in enqueue and
     * removed in checkAndInstall.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();
    private BroadcastReceiver receiver = new DownloadCompleteReceiver(this);

    private DownloadInstaller() {
    }

    private void installApk(Uri uri, Context context) {
        Intent dataAndType = new Intent("android.intent.action.VIEW").setDataAndType(uri,
                "application/vnd.android.package-archive");
        dataAndType.setFlags(268435456);
        context.startActivity(dataAndType);
    }

    public int startDownload(BaseActivity baseActivity, final String str, final int i) {
        // The activity is kept even when the call returns -1, and enqueue later reads its
        // application context.
        this.activity = baseActivity;
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        // enqueue runs later on the main looper, so a return value of 1 means only that the
        // request was posted, not that the download started.
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                enqueue(str, i);
            }
        });
        return 1;
    }

    /**
     * Hands the APK to the system DownloadManager and tracks its id, so the completion broadcast
     * (DownloadCompleteReceiver, registered with the first download) installs it. A web page passes
     * the APK's link; a recommended app passes its id, whose APK the content server serves under
     * app/apk.php?id=. slot records where the download came from (1 or 2: the detail screen's
     * recommended apps, 0: a web page).
     */
    private void enqueue(String str, int slot) {
        Context context = this.activity.getApplicationContext();
        // downloadManager doubles as a first-call flag: the completion receiver is registered
        // once, at the same time it is created.
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            context.registerReceiver(this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        String url = URLUtil.isNetworkUrl(str) ? str : ServerUrls.apiUrl + "app/apk.php?id=" + str;
        String fileName = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = this.downloadManager.enqueue(request);
        this.downloadIds.add(Long.valueOf(id));
        this.pendingDownloads.put(str, Integer.valueOf(slot));
        ToastUtils.showToast(context, "开始下载");
    }

    public static DownloadInstaller getInstance() {
        return instance;
    }

    void checkAndInstall(Context context, long j) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(j);
        Cursor query2 = this.downloadManager.query(query);
        try {
        if (query2.moveToFirst()) {
            // Only status value 8 goes on. Any other status returns early and keeps the id, so a
            // later broadcast checks it again; the finally block still closes the cursor.
            if (query2.getInt(query2.getColumnIndex("status")) != 8) {
                return;
            }
            // Above SDK 23 the file is opened through the URI that DownloadManager supplies rather
            // than through a file path.
            if (Build.VERSION.SDK_INT > 23) {
                openDownloadedFile(context, j);
            } else {
                installApk(Uri
                        .parse("file://" + query2.getString(query2.getColumnIndex("local_filename"))), context);
            }
            ArrayList<Long> arrayList = this.downloadIds;
            if (arrayList != null) {
                arrayList.remove(Long.valueOf(j));
            }
        }
        } finally {
            query2.close();
        }
    }

    private void openDownloadedFile(Context context, long j) {
        Uri uriForDownloadedFile = this.downloadManager.getUriForDownloadedFile(j);
        // A null URI launches nothing, but checkAndInstall still removes the id afterwards.
        if (uriForDownloadedFile != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
            intent.addFlags(268435456);
            if (Build.VERSION.SDK_INT > 23) {
                intent.addFlags(1);
            }
            context.startActivity(intent);
        }
    }
}
