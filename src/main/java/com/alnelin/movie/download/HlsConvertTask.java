/*
 * Starts an HLS download on the main thread after VideoDownloadManager.downloadM3u8 posts it. It
 * records a cache path built from the signed URL, hands the URL to the HLS engine through
 * dispatchDownload, then reports the start. Null info or an empty URL does nothing.
 */
package com.alnelin.movie.download;

import com.alnelin.StatisticsReporter;
import com.alnelin.movie.StoragePaths;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.SignUtil;
import com.alnelin.movie.util.StringUtils;

class HlsConvertTask implements Runnable {
  final DownloadVideoInfo info;
  final VideoDownloadManager manager;
  HlsConvertTask(VideoDownloadManager manager, DownloadVideoInfo info) {
    this.manager = manager;
    this.info = info;
  }

  @Override public void run() {
    if (info == null || StringUtils.isEmpty(info.getFileUrl())) {
      return;
    }
    VideoDownloadManager.log.debug("downloadM3u8  uri=" + info.getFileUrl());
    String fileName = SignUtil.sign(info.getFileUrl());
    // This uses the same directory and signed-name scheme as startDownload, so a given URL always
    // maps to the same cache path.
    DownLoadHelp.HELP.updateToHls(info.getFileUrl(),StoragePaths.videoCacheDir + fileName);
    manager.dispatchDownload(info, StoragePaths.videoCacheDir);
    StatisticsReporter.getInstance().reportDownStart(info.getFileUrl(), 3, 1);

  }
}
