/*
 * Download callback used by AppLaunchUtil.downloadApp that starts the package installer for a
 * finished file. Start, progress, error and stop events are ignored.
 */
package com.js.movie.util;

import com.js.movie.AppContext;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;

final class InstallOnDownloadListener implements DownloadListener2 {

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long totalLength, long downloadLength) {

    }

    @Override
    public void onDownloaded(String url, String localPath) {
        AppLaunchUtil.installApk(AppContext.getInstance(), localPath);
    }

    @Override
    public void onDownloaded(String url, File localPath) {
        // Both completion overloads end in installApk with the application context. That method
        // checks the path is a regular file before building the intent.
        AppLaunchUtil.installApk(AppContext.getInstance(), localPath.getAbsolutePath());
    }

    @Override
    public void onError(String url, DownloadError error) {

    }

    @Override
    public void onStop() {

    }
}
