/*
 * Starts a video download on its own thread. When DownloadNetworkChecker.isReachable returns true
 * for the file URL, it downloads through downloadM3u8; otherwise it uses startDownload.
 */
package com.js.movie.ui;

import com.js.movie.download.DownloadManager3;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;

class DownloadingVideoTask extends Thread {
    final DownloadingVideoActivity.VideoHolder holder;

    DownloadingVideoTask(DownloadingVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            if (DownloadNetworkChecker.isReachable(holder.this$0.context, holder.info.getFileUrl())) {
                DownloadManager3.getInstance().downloadM3u8(holder.info);
            } else {
                DownloadManager3.getInstance().startDownload(this.holder.info);
            }
        } catch (Exception e) {
            // An exception from either the check or the M3U8 download is reported, and then the
            // plain startDownload path is tried.
            ErrorReporter.report(e);
            DownloadManager3.getInstance().startDownload(this.holder.info);
        }

    }
}
