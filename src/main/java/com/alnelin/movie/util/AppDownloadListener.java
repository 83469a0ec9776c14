/*
 * Download callbacks for recommended apps: when a download finishes, or the file already exists,
 * the file path goes to AppUtils.installApk with the application context; start, progress, pause
 * and failure are ignored.
 */
package com.alnelin.movie.util;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;

import java.io.File;

final class AppDownloadListener implements DownloadListener2 {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloaded, long totalSize) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSuccess(String url, String filePath) {
        AppUtils.installApk(AppContext.getInstance(), filePath);
    }

    @Override
    public void onFileExist(String url, File responseFile) {
        AppUtils.installApk(AppContext.getInstance(), responseFile.getAbsolutePath());
    }

    @Override
    public void onFailure(String url, DownloadError error) {

    }
}
