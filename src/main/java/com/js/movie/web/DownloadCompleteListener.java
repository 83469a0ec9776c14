/*
 * Watches one download's progress and, whenever a progress callback arrives while the device has
 * no connection, halts that download unless the no-Wi-Fi setting captured at start is on.
 * MovieToDownloadMapper creates it right after starting the download; every other callback does
 * nothing.
 */
package com.js.movie.web;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;
import com.js.movie.download.DownloadManager3;
import com.js.movie.util.NetworkUtil;

import java.io.File;

final class DownloadCompleteListener implements DownloadListener2 {
    final MovieToDownloadMapper owner;
    /**
     * Value of the NO_WIFI_DOWN setting read when the download began; true leaves the download
     * running after the connection drops.
     */
    final boolean noWifi;
    /**
     * Set from the m3u8 check in MovieToDownloadMapper; m3u8 downloads are stopped, all others are
     * paused.
     */
    final boolean cached;
    final DownloadVideoInfo downloadInfo;

    DownloadCompleteListener(MovieToDownloadMapper owner, boolean noWifi, boolean cached, DownloadVideoInfo downloadInfo) {
        this.owner = owner;
        this.noWifi = noWifi;
        this.cached = cached;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onProgress(String url, long progress, long total) {
        if (!NetworkUtil.isConnected(owner.bridge.activity)) {
            if (!noWifi) {
                if (cached)
                    DownloadManager3.getInstance().stop(downloadInfo);
                else
                    DownloadManager3.getInstance().pause(downloadInfo);
            }
        }
    }

    @Override
    public void onSuccess(String url, String path) {

    }

    @Override
    public void onError(String url, DownloadError error) {

    }

    @Override
    public void onComplete(String url, File file) {

    }
}
