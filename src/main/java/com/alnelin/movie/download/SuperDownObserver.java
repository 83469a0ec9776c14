/*
 * Handles, on the main thread, the reply to the single super-down request issued by
 * VideoDownloadManager.switchSuperDown. A request error or a non-zero status is passed as a
 * failure, with a null error, to the listener under the original URL. A usable download URL
 * instead repoints the database row to that URL, starts the HLS or file engine, and registers a
 * SuperDownDownloadListener under the new URL.
 */
package com.alnelin.movie.download;

import android.text.TextUtils;

import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.DownResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SuperDownObserver implements Observer {
  final String fileUrl;
  final VideoDownloadManager manager;
  final DownloadVideoInfo videoInfo;

  SuperDownObserver(VideoDownloadManager manager, String fileUrl,
      DownloadVideoInfo videoInfo) {
    this.manager = manager;
    this.fileUrl = fileUrl;
    this.videoInfo = videoInfo;
  }

  @Override public void onSubscribe(Disposable disposable) {

  }

  @Override public void onNext(Object bean) {
    handleResult((DownResult) bean);
  }

  @Override public void onError(Throwable e) {
    VideoDownloadManager.log.debug("switchDownChannel    onError=" + e.getMessage());
    //如果上次返回失败，单独告诉用户下载失败
    DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
    if (downloadListener != null) {
      downloadListener.onFailure(fileUrl, null);
    }
  }

  @Override public void onComplete() {

  }

  /**
   * A null result is dropped, and a successful reply whose download URL is empty also does
   * nothing, so no listener is notified in either case.
   */
  public void handleResult(DownResult bean) {
    if (bean == null) {
      return;
    }
    if (bean.getStatus() != 0) {
      //如果上次返回失败，单独告诉用户下载失败
      DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
      if (downloadListener != null) {
        downloadListener.onFailure(fileUrl, null);
      }
    } else {

      String url = bean.getDownUri();
      if (!TextUtils.isEmpty(url)) {
        // The row is renamed to the new URL first so that unique(url) below finds it.
        DownLoadHelp.HELP.updateFireUrl(fileUrl, url);
        DownloadVideoInfo downInfo =
          DownLoadHelp.HELP.unique(url);
        try {

          boolean noWifiDown = AppContext.getBoolean(
                  "NO_WIFI_DOWN", false);
          boolean isHls =
                  DownloadNetworkChecker.isM3u8(AppContext.getInstance(), url);
          if (isHls) {
            VideoDownloadManager.getInstance().downloadM3u8(downInfo);
          } else {
            VideoDownloadManager.getInstance().startDownload(downInfo);
          }
          VideoDownloadManager.getInstance()
                  .addListener(url, new SuperDownDownloadListener(this, noWifiDown, isHls, downInfo));
        }catch (Exception e){
          ErrorReporter.report(e);
          // On any exception during the restart, the original info is restarted with its old URL
          // through the file engine.
          VideoDownloadManager.getInstance().startDownload(videoInfo);
        }



      }

    }
  }

}
