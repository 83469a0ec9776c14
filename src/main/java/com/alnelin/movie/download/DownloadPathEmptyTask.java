package com.alnelin.movie.download;

import com.alnelin.movie.db.help.DownLoadHelp;

/**
 * Main-thread step of a finished direct download that named no file: the download failed; the record is marked failed and the listener
 * registered for the URL is told.
 */
class DownloadPathEmptyTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadListener2 listener;
    final String url;

    DownloadPathEmptyTask(VideoDownloadManager.VideoDownloadListener parent, DownloadListener2 listener, String url) {
        this.parent = parent;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        DownLoadHelp.HELP.updateState(url, 2);
        if (listener != null) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.FILE_ERROR));
        }
    }
}
