/*
 * Download listener that MovieToDownloadMapper attaches to one DownloadVideoInfo. It acts only on
 * progress events, pausing the download when the device is off wifi and mobile-data downloads were
 * not allowed. Both flags are captured at construction, so a later change to the setting does not
 * reach this listener.
 */
package com.js.movie.ui;

import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadListener2;
import com.js.movie.download.DownloadManager3;
import com.js.movie.util.NetworkUtil;

import java.io.File;

class DownloadCallback implements DownloadListener2 {
  private final MovieToDownloadMapper mapper;

  /**
   * Value of the NO_WIFI_DOWN setting, read when the download was started.
   */
  private final boolean noWifiDown;

  private final boolean isDirectUrl;

  private final DownloadVideoInfo downloadInfo;

  DownloadCallback(MovieToDownloadMapper mapper, boolean noWifiDown, boolean isDirectUrl,
                   DownloadVideoInfo downloadInfo) {
    this.mapper = mapper;
    this.noWifiDown = noWifiDown;
    this.isDirectUrl = isDirectUrl;
    this.downloadInfo = downloadInfo;
  }

  @Override public void onStart() {
  }

  @Override public void onProgress(String uri, long downloaded, long size) {
    // Without wifi and without permission to download on mobile data, pause the download
    if (!NetworkUtil.isWifi(mapper.activity.getBaseContext()) && !noWifiDown) {
      // The pause call must match the start call the mapper chose: the direct pause for direct
      // URLs, the ordinary pause otherwise.
      if (isDirectUrl) {
        DownloadManager3.getInstance().pauseDirectDownload(downloadInfo);
      } else {
        DownloadManager3.getInstance().pauseDownload(downloadInfo);
      }
    }
  }

  @Override public void onSuccess(String videoId, String url) {
  }

  @Override public void onCancel() {
  }

  @Override public void onFailed(String uri, DownloadError throwable) {
  }

  @Override public void onFileReady(String uri, File file) {
  }
}
