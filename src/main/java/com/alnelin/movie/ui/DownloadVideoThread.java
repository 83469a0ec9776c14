/*
 * Starts a video download off the main thread. The holder's file URL decides whether it is fetched
 * as an m3u8 multi-file download or as a single download.
 */
package com.alnelin.movie.ui;

import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.alnelin.movie.download.VideoDownloadManager;

class DownloadVideoThread extends Thread {
        @Override
        public void run() {
            //如果是.m3u8结尾的地址，下载多文件
            try {
                if (DownloadNetworkChecker.isM3u8(holder.activity.appContext, holder.info.getFileUrl())) {
                    VideoDownloadManager.getInstance().downloadM3u8(holder.info);
                } else {
                    VideoDownloadManager.getInstance().startDownload(holder.info);
                }
            } catch (Exception e) {
                // Any failure, whether from the m3u8 check or from either download call, is
                // reported and then retried once as a plain single-file download; an exception
                // from that retry is not caught.
                ErrorReporter.report(e);
                VideoDownloadManager.getInstance().startDownload(holder.info);
            }
        }

    final DownloadingVideoActivity.VideoHolder holder;

    DownloadVideoThread(DownloadingVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }
}
