/*
 * Watches the progress of a download restarted from the super-down URL and applies the Wi-Fi-only
 * rule. When Wi-Fi is down and NO_WIFI_DOWN was false at construction, it stops an HLS task or
 * pauses a file task, matching how the task was started. Failures are only logged, under the same
 * log text the channel-switch path uses.
 */
package com.alnelin.movie.download;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.util.NetworkUtils;

import java.io.File;

class SuperDownDownloadListener implements DownloadListener2 {
  final boolean noWifiDown;
  final boolean isHls;
  final DownloadVideoInfo downInfo;
  final SuperDownObserver parent;
  SuperDownDownloadListener(SuperDownObserver parent, boolean noWifiDown,
      boolean isHls, DownloadVideoInfo downInfo) {
    this.parent = parent;
    this.noWifiDown= noWifiDown;
    this.isHls = isHls;
    this.downInfo = downInfo;
  }

  @Override public void onPause() {

  }

  @Override public void onStart() {

  }

  @Override public void onProgress(String fileUrl, long soFarBytes, long totalBytes) {
    // This runs on each progress update, so losing Wi-Fi halts the download at the next callback.
    if (!NetworkUtils.isWifiConnected(AppContext.getInstance())&& !noWifiDown) {
      if (isHls) {
        VideoDownloadManager.getInstance().stopDownload(downInfo);
      } else {
        VideoDownloadManager.getInstance().pauseDownload(downInfo);
      }
      return;
    }

  }



  @Override public void onSuccess(String fileUrl, String filePath) {

  }

  @Override public void onFileExist(String fileUrl, File file) {

  }

  @Override public void onFailure(String fileUrl, DownloadError error) {
    VideoDownloadManager.log.debug(
        "switchDownChannel    onNext(onFailure)=" + fileUrl + "     " + (error == null ? null
            : error.getMessage()));

  }

}
