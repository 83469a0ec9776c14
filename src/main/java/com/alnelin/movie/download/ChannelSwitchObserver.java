/*
 * Receives the server's reply to a channel-switch request from
 * VideoDownloadManager.switchDownChannel; the reply arrives on the main thread. A request error or
 * a non-zero status is reported as a failure, with a null error, to the listener registered under
 * the old URL. On success the database row is repointed to the URL chosen by quality, the matching
 * engine (HLS or file) is started, and a ChannelDownloadListener is registered under the new URL.
 * The listener kept under the old URL is left in the map.
 */
package com.alnelin.movie.download;

import android.text.TextUtils;

import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.MovieUrlParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelSwitchObserver implements Observer {
  final int channel;
  final String fileUrl;
  final DownloadVideoInfo videoInfo;
  final VideoDownloadManager manager;

  ChannelSwitchObserver(VideoDownloadManager self, int channel, String fileUrl,
      DownloadVideoInfo videoInfo) {
    this.manager = self;
    this.channel = channel;
    this.fileUrl = fileUrl;
    this.videoInfo = videoInfo;
  }

  @Override public void onSubscribe(Disposable disposable) {

  }

  @Override public void onNext(Object bean) {
    handleResult((MovieResult) bean);
  }

  @Override public void onError(Throwable e) {
    VideoDownloadManager.log.debug("switchDownChannel    onError=" + e.getMessage() +
        "    channel=" + channel);

    DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
    if (downloadListener != null) {
      downloadListener.onFailure(fileUrl, null);
    }
  }

  @Override public void onComplete() {

  }

  /**
   * A null result does nothing, so no listener hears about this attempt.
   */
  public void handleResult(MovieResult bean) {
    if (bean == null) {
      return;
    }
    if (bean.getStatus() != 0) {
      VideoDownloadManager.log.debug(
          "switchDownChannel    onNext  error=链接失效" + "    channel=" + channel + "  code=" + bean
              .getStatus());
      //链接失效
      DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
      if (downloadListener != null) {
        //链接无效 直接通知用户下载失败
        downloadListener.onFailure(fileUrl, null);
      }
    } else {
              VideoDownloadManager.log.debug(
                  "switchDownChannel    onNext=" + bean.getMsg().getId());
              String url = MovieUrlParser.chooseByQuality(bean.getMsg()).getUrl();
              if (!TextUtils.isEmpty(url)) {
                // The row is rewritten from the old URL to the new one before it is read back by
                // the new URL just below.
                DownLoadHelp.HELP.updateFireUrl(fileUrl, url);
                DownloadVideoInfo downInfo =
                    DownLoadHelp.HELP.unique(url);
                try {

                  boolean noWifiDown = AppContext.getBoolean(
                      "NO_WIFI_DOWN", false);
                  boolean isHls =
                      DownloadNetworkChecker.isM3u8(AppContext.getInstance(), url);
                  // downloadM3u8 only posts a task to the main handler, and this observer already
                  // runs on the main thread. So on this path the listener below is in the map
                  // before the HLS download is dispatched.
                  if (isHls) {
                    VideoDownloadManager.getInstance().downloadM3u8(downInfo);
                  } else {
                    VideoDownloadManager.getInstance().startDownload(downInfo);
                  }
                  VideoDownloadManager.getInstance()
                      .addListener(url, new ChannelDownloadListener(this, noWifiDown, isHls, downInfo));
                }catch (Exception e){
                  ErrorReporter.report(e);
                  // If anything in the restart throws, the original info, still holding the old
                  // URL, is restarted through the file engine.
                  VideoDownloadManager.getInstance().startDownload(videoInfo);
                }



        }

    }

  }


}
