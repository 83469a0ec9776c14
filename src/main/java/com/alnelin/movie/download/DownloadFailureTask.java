package com.alnelin.movie.download;

import com.alnelin.movie.db.help.DownLoadHelp;

/**
 * Main-thread step of a direct download that failed with no source left: the record (kept after a
 * network error) is marked failed, and the listener registered for the URL is told.
 */
class DownloadFailureTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadError error;
    final String url;
    final DownloadListener2 listener;

    DownloadFailureTask(VideoDownloadManager.VideoDownloadListener parent, DownloadError error, String url,
                        DownloadListener2 listener) {
        this.parent = parent;
        this.error = error;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        DownLoadHelp.HELP.updateState(url, 2);
        if (listener != null) {
            listener.onFailure(url, error);
        }
    }
}
