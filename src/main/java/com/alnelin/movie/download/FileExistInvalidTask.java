package com.alnelin.movie.download;

import com.alnelin.movie.db.help.DownLoadHelp;

/**
 * Main-thread step of a direct download whose existing file is missing or empty: the download failed; the record is marked failed and the listener
 * registered for the URL is told.
 */
class FileExistInvalidTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadListener2 listener;
    final String url;

    FileExistInvalidTask(VideoDownloadManager.VideoDownloadListener parent, DownloadListener2 listener, String url) {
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
