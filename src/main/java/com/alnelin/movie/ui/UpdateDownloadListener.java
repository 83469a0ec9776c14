/*
 * Download callback for an update started from the main activity with no progress display. Only
 * success and failure act: each is posted to the activity's handler, so UpdateSuccessRunnable or
 * DownloadFailRunnable runs on the handler's thread. Start, progress, pause and file-exist events
 * are ignored.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.VersionInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;

import java.io.File;

class UpdateDownloadListener implements DownloadListener2 {
    final MainActivity activity;
    final boolean forceUpdate;
    final VersionInfo versionInfo;

    UpdateDownloadListener(MainActivity activity, boolean forceUpdate, VersionInfo versionInfo) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloaded, long total) {

    }

    @Override
    public void onSuccess(String url, String path) {

        MainActivity.logger.info("onSuccess:" + url);
        // The saved file path goes with the runnable, which installs from it or shows the update
        // window.
        activity.handler.post(new UpdateSuccessRunnable(this, path));
    }

    @Override
    public void onFailure(String url, DownloadError downloadError) {
        activity.handler.post(new DownloadFailRunnable(this, downloadError));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFileExist(String url, File file) {

    }
}
