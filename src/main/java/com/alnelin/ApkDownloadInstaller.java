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

public class ApkDownloadInstaller {
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static ApkDownloadInstaller instance = new ApkDownloadInstaller();
    /**
     * Bound to the main looper, so anything posted runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private DownloadManager downloadManager;
    /**
     * The receiver is handed this instance at construction.
     */
    private BroadcastReceiver receiver = new DownloadReceiver(this);
    private Map<String, Integer> pendingCounts = new HashMap<>();
    /**
     * Package-private; an entry is removed only when its download completes successfully.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();

    private ApkDownloadInstaller() {

    }

    public static ApkDownloadInstaller getInstance() {
        return instance;
    }

    /**
     * @return 1 if the download was posted; -1 if the uri is empty
     */
    public int download(BaseActivity activity, String uri, int pendingCount) {
        // The activity is stored even when the uri is empty and -1 is returned.
        this.activity = activity;
        if (TextUtils.isEmpty(uri)) {
            return -1;
        }
        handler.post(() -> {
        });
        return 1;
    }

    void onDownloadComplete(Context context, long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        // Fetched lazily on the first completion. installApk relies on this field, and it is only
        // reached after this assignment.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        try {
        // An unknown id yields an empty cursor, so nothing happens. The finally block still closes
        // the cursor.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // android 7.0以上
                        installApk(context, id);
                    } else {
                        String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        Uri downloadFileUri = Uri.parse("file://" + fileName);
                        openApk(downloadFileUri, context);
                    }
                    if (downloadIds != null) {
                        // id is a primitive long, so this call boxes it and resolves to
                        // remove(Object), not remove by index.
                        downloadIds.remove(id);
                    }
                    break;
                // Failed, paused or running statuses are ignored, and their ids stay in
                // downloadIds.
                default:
                    break;
            }
        }
        } finally {
            cursor.close();
        }
    }

    /**
     * 通过 DownloadManager 提供的 Uri 安装已下载的 APK
     */
    private void installApk(Context context, long downloadApkId) {
        Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadApkId);
        // getUriForDownloadedFile yields null when the file is not available; in that case no
        // installer is started.
        if (downloadUri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(downloadUri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the context may not be an Activity, for example a
            // receiver's context.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { // android 7.0以上
                // Lets the installer read the content Uri, which it could not open otherwise.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(install);
        }
    }

    private void openApk(Uri fileUri, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri, "application/vnd.android.package-archive");
        // setFlags replaces any existing flags, leaving only NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
