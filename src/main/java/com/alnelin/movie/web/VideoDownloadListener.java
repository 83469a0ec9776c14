/*
 * Watches one download started by VideoDownloadMapper and applies the network setting on each
 * progress report; the other callbacks do nothing. The check repeats on every progress update, so
 * losing WiFi partway through takes effect at the next report.
 */
package com.alnelin.movie.web;

import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadListener2;
import com.alnelin.movie.download.VideoDownloadManager;
import com.alnelin.movie.util.NetworkUtils;

import java.io.File;

class VideoDownloadListener implements DownloadListener2 {
    final VideoDownloadMapper mapper;
    /**
     * Value of the NO_WIFI_DOWN setting, read once when the download started; true lets the
     * download continue off WiFi.
     */
    final boolean okWifiNotDown;
    /**
     * Result of the M3u8 check on the play URL; the same value chose downloadM3u8 over
     * startDownload.
     */
    final boolean mobile;
    final DownloadVideoInfo videoInfo;

    VideoDownloadListener(VideoDownloadMapper mapper, boolean okWifiNotDown, boolean mobile, DownloadVideoInfo videoInfo) {
        this.mapper = mapper;
        this.okWifiNotDown = okWifiNotDown;
        this.mobile = mobile;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String url, long total, long progress) {
        // 非WiFi且不允许移动网络下载时停止或暂停
        if (!NetworkUtils.isWifiConnected(mapper.bridge.activity) && !okWifiNotDown) {
            // The M3u8 case is stopped; any other download is paused.
            if (mobile) {
                VideoDownloadManager.getInstance().stopDownload(videoInfo);
            } else {
                VideoDownloadManager.getInstance().pauseDownload(videoInfo);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSuccess(String url, String responseBody) {

    }

    @Override
    public void onFailure(String url, DownloadError error) {

    }

    @Override
    public void onFileExist(String url, File downFile) {
    }

}
