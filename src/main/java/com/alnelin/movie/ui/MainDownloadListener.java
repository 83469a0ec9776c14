/*
 * Download callback for the app update shown in the main activity's force-update window. Progress
 * is moved to the UI thread through DownloadProgressRunnable. Success and failure are posted to
 * the activity's handler, where DownloadSuccessRunnable and DownloadErrorRunnable act on
 * forceUpdate and versionInfo.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;

import java.io.File;
import java.text.DecimalFormat;

class MainDownloadListener implements DownloadListener2 {
    final MainActivity activity;
    final DecimalFormat format;
    final boolean forceUpdate;
    final VersionInfo versionInfo;

    MainDownloadListener(MainActivity activity, DecimalFormat format, boolean forceUpdate, VersionInfo versionInfo) {
        this.activity = activity;
        this.format = format;
        this.forceUpdate = forceUpdate;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloaded, long total) {
        // Percentage of bytes received, e.g. 300 of 1200 gives 25.0; a total of 0 gives Infinity,
        // or NaN when nothing has been received either.
        float progress = (float) downloaded / total * 100f;

        // These checks stop work from being posted for a missing window or bar, or for an activity
        // that is finishing.
        if (activity.forceUpdateWindow != null && activity.forceUpdateWindow.mUpdateProgress != null && !activity.isFinishing()) {
            activity.runOnUiThread(new DownloadProgressRunnable(this, progress));
        }


    }

    @Override
    public void onSuccess(String url, String path) {

        activity.handler.post(new DownloadSuccessRunnable(this, path));

        if (activity.forceUpdateWindow != null && !activity.isFinishing() && activity.forceUpdateWindow.mUpdateProgress != null) {
            // The bar is set to 100 right here, while the install or window step runs later from
            // the handler.
            activity.forceUpdateWindow.mUpdateProgress.setProgress(100f);
        }


    }

    @Override
    public void onFailure(String url, DownloadError downloadError) {
        activity.handler.post(new DownloadErrorRunnable(this, downloadError));

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFileExist(String url, File file) {

    }
}
