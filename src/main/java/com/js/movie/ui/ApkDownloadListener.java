/*
 * Listens for an update package download and acts only on success and error. Both are posted to
 * MainActivity's handler so the follow-up runs there. Success hands the local file path to
 * DownloadSuccessRunnable, and errors go to DownloadFailureRunnable. Progress and the other events
 * are ignored.
 */
package com.js.movie.ui;

import com.js.movie.bean.VersionInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;

class ApkDownloadListener implements DownloadListener2 {
    final MainActivity activity;
    /**
     * Read by DownloadSuccessRunnable to choose between installing the file and starting a
     * download through the activity.
     */
    final boolean localInstall;
    final VersionInfo versionInfo;

    ApkDownloadListener(MainActivity activity, boolean localInstall, VersionInfo versionInfo) {
        this.activity = activity;
        this.localInstall = localInstall;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String downloadUrl, long downloadCompleteLength, long contentLength) {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSuccess(String downloadUrl, String localFilePath) {
        MainActivity.logger.i("onSuccess:" + downloadUrl);
        activity.handler.post(new DownloadSuccessRunnable(this, localFilePath));
    }

    @Override
    public void onFileCreated(String downloadUrl, File localFile) {

    }

    @Override
    public void onError(String downloadUrl, final DownloadError e) {
        activity.handler.post(new DownloadFailureRunnable(this, e));
    }
}
