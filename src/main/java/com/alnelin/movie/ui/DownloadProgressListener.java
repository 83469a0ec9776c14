/*
 * Watches a download's progress and halts it when Wi-Fi is lost and downloads on other networks
 * are not allowed. Each progress callback checks the network through the context of the parent
 * DownloadTaskMapper's activity; the other callbacks do nothing. The resumable flag, fixed at
 * construction, decides whether the task is stopped or paused.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.download.VideoDownloadManager;
import com.alnelin.movie.util.NetworkUtils;

import java.io.File;

class DownloadProgressListener implements DownloadListener2 {


    final DownloadTaskMapper parent;
    /**
     * Read once when DownloadTaskMapper builds this listener, so a later change to that setting
     * does not reach this task.
     */
    final boolean noWifiDown;
    /**
     * DownloadTaskMapper passes its isM3u8 result here.
     */
    final boolean resumable;
    final DownloadVideoInfo downloadInfo;

    DownloadProgressListener(DownloadTaskMapper parent, boolean noWifiDown, boolean resumable, DownloadVideoInfo info) {
        this.parent = parent;
        this.noWifiDown = noWifiDown;
        this.resumable = resumable;
        this.downloadInfo = info;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String url, long progress, long length) {
        if (!NetworkUtils.isWifiConnected(parent.activity.getBaseContext()) && !noWifiDown) {
            // True calls stopDownload and false calls pauseDownload. The check repeats on every
            // progress callback while off Wi-Fi.
            if (resumable) {
                VideoDownloadManager.getInstance().stopDownload(downloadInfo);
            } else {
                VideoDownloadManager.getInstance().pauseDownload(downloadInfo);
            }
        }
    }

    @Override
    public void onSuccess(String url, String filePath) {
    }

    @Override
    public void onFailure(String url, DownloadError downloadError) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFileExist(String url, File file) {}
}
