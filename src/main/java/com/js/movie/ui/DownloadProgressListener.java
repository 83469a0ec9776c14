/*
 * Download listener bound to one offline-cache row. It drives the row's progress bar and refreshes
 * the list on success, and it ignores every other event.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;

import java.io.File;

class DownloadProgressListener implements DownloadListener2 {
    final OfflineCacheActivity.VideoHolder holder;
    final DownloadVideoInfo info;

    DownloadProgressListener(OfflineCacheActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String url, long progress, long total) {
        // HLS downloads report progress that goes straight to the bar. Others are scaled: for
        // example, 512 of 2048 gives 0.25 × 100 = 25.
        if (info.isHls()) {
            holder.mBar.setProgress((int) progress);
        } else {
            holder.mBar.setProgress((int) (((float) progress / ((float) total)) * 100.0f));
        }
    }

    @Override
    public void onSuccess(String url, String filePath) {
        // runOnUiThread moves the list refresh onto the main thread, whatever thread reports
        // success.
        holder.activity.runOnUiThread(new RefreshListRunnable(this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String url, DownloadError downloadError) {
    }

    @Override
    public void onFinish(String url, File file) {
    }
}
