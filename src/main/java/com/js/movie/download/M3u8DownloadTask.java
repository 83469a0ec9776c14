/*
 * Posted by downloadM3u8 onto the main thread. For an info with a non-empty file url, it stores
 * the HLS path, hands the record to onDownloadFinished and records a start with a second argument
 * of 1. Otherwise it does nothing.
 */
package com.js.movie.download;

import com.js.movie.PathConfig;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.FileUtil;
import com.js.movie.util.StringUtil;
import com.alnelin.ExtendedStatsReporter;

class M3u8DownloadTask implements Runnable {
    M3u8DownloadTask(final DownloadManager3 manager, DownloadVideoInfo info) {
        this.manager = manager;
        this.info = info;
    }

    final DownloadManager3 manager;
    final DownloadVideoInfo info;

    @Override
    public void run() {
        if (info != null && !StringUtil.isEmpty(info.getFileUrl())) {
            DownloadManager3.logger.debug("downloadM3u8  uri=" + this.info.getFileUrl());
            String filePath = FileUtil.getFileName(info.getFileUrl());
            // The stored path is DOWNLOAD_DIR plus the name taken from the url, while
            // onDownloadFinished sets the engine's save dir to M3U8_DIR.
            DownLoadHelp.HELP.updateToHls(this.info.getFileUrl(), PathConfig.DOWNLOAD_DIR + filePath);
            DownloadManager3.onDownloadFinishedAccess(this.manager, this.info, PathConfig.DOWNLOAD_DIR);
            ExtendedStatsReporter.getInstance().recordStart(this.info.getFileUrl(), 3, 1);
        }
    }
}
