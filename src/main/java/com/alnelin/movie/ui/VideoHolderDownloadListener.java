/*
 * Connects one video download to its offline-cache row: progress updates the row's bar and success
 * refreshes the activity's data. Start, pause, failure and file-exists events are ignored.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;

import java.io.File;

class VideoHolderDownloadListener implements DownloadListener2 {

    final OfflineCacheActivity.VideoHolder holder;
    final DownloadVideoInfo info;

    VideoHolderDownloadListener(OfflineCacheActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String path, long downLoaded, long total) {
        // For HLS the downloaded value is used directly as the bar's progress, truncated to int.
        if (info.isHls()) {
            holder.mBar.setProgress((int) downLoaded);
        } else {
            // Otherwise it becomes a percentage, e.g. 250 of 1000 gives 25. A total of 0 gives NaN
            // (0) or Infinity (Integer.MAX_VALUE) after the cast.
            holder.mBar.setProgress((int) ((downLoaded / (float) total) * 100f));
        }
    }

    @Override
    public void onSuccess(String path, String filePath) {
        // The refresh is posted to the UI thread, not run on the callback's thread.
        holder.activity.runOnUiThread(new VideoHolderDownloadFinishRunnable(this));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFailure(String path, DownloadError downloadError) {

    }

    @Override
    public void onFileExist(String path, File file) {

    }
}
