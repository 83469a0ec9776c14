package com.alnelin;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alnelin.movie.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that installs APKs once tracked DownloadManager downloads complete.
 */
public class DownloadInstaller {
    private static DownloadInstaller instance = new DownloadInstaller();
    private BaseActivity activity;
    private DownloadManager downloadManager;
    private Map<String, Integer> pendingDownloads = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    ArrayList<Long> downloadIds = new ArrayList<>();
    private BroadcastReceiver receiver = new DownloadCompleteReceiver(this);

    private DownloadInstaller() {
    }

    private void installApk(Uri uri, Context context) {
        Intent dataAndType = new Intent("android.intent.action.VIEW").setDataAndType(uri,
                "application/vnd.android.package-archive");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is required because the context may be a
        // receiver context rather than an Activity.
        dataAndType.setFlags(268435456);
        context.startActivity(dataAndType);
    }

    public int startDownload(BaseActivity baseActivity, final String str, int i) {
        this.activity = baseActivity;
        if (TextUtils.isEmpty(str)) {
            // -1 means an empty URL; 1 means the request was accepted.
            return -1;
        }
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
            }
        });
        return 1;
    }

    public static DownloadInstaller getInstance() {
        return instance;
    }

    void checkAndInstall(Context context, long j) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(j);
        Cursor query2 = this.downloadManager.query(query);
        if (query2.moveToFirst()) {
            // Only status 8, DownloadManager.STATUS_SUCCESSFUL, proceeds to install. Other states
            // leave the id tracked.
            if (query2.getInt(query2.getColumnIndex("status")) != 8) {
                return;
            }
            if (Build.VERSION.SDK_INT > 23) {
                openDownloadedFile(context, j);
            } else {
                installApk(Uri
                        .parse("file://" + query2.getString(query2.getColumnIndex("local_filename"))), context);
            }
            ArrayList<Long> arrayList = this.downloadIds;
            if (arrayList != null) {
                // The id stops being tracked only after a successful install attempt.
                arrayList.remove(Long.valueOf(j));
            }
        }
    }

    private void openDownloadedFile(Context context, long j) {
        Uri uriForDownloadedFile = this.downloadManager.getUriForDownloadedFile(j);
        // If DownloadManager has no URI for this id, nothing is opened.
        if (uriForDownloadedFile != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
            intent.addFlags(268435456);
            if (Build.VERSION.SDK_INT > 23) {
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the
                // content URI.
                intent.addFlags(1);
            }
            context.startActivity(intent);
        }
    }
}
