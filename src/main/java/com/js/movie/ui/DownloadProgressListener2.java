/*
 * Tracks an APK download for the settings screen and drives its update window. Progress callbacks
 * compute a percentage and hand it to ProgressUpdateRunnable on the UI thread; success and failure
 * are posted to the activity's handler as DownloadCompleteRunnable and DownloadErrorRunnable2,
 * which read this object's fields. Start, cancel and file-ready events do nothing.
 */
package com.js.movie.ui;

import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;
import java.text.DecimalFormat;

class DownloadProgressListener2 implements DownloadListener2 {

    final SettingActivity activity;
    final DecimalFormat format;
    final boolean installOnly;
    final VersionInfo versionInfo;

    DownloadProgressListener2(SettingActivity activity, DecimalFormat format,
                              boolean installOnly, VersionInfo versionInfo) {
        this.activity = activity;
        this.format = format;
        this.installOnly = installOnly;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long loaded, long total) {
        // Percentage as a float, e.g. 512 of 2048 bytes gives 25.0; a total of 0 gives Infinity or
        // NaN, since float division does not throw.
        float progress = (float) loaded / (float) total * 100;
        if (activity.updateWindow != null && activity.updateWindow.mUpdateProgress != null &&
                !activity.isFinishing()) {
            activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
        }
    }

    @Override
    public void onSuccess(String url, String path) {
        activity.handler.post(new DownloadCompleteRunnable(this, path));
        if (activity.updateWindow != null && !activity.isFinishing() &&
                activity.updateWindow.mUpdateProgress != null) {
            activity.updateWindow.mUpdateProgress.setProgress(100.0F);
        }
    }

    @Override
    public void onFailed(String url, DownloadError error) {
        activity.handler.post(new DownloadErrorRunnable2(this, error));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFileReady(String url, File file) {
    }

}
