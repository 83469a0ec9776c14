package com.alnelin.movie.download;

/**
 * Main-thread step of a finished direct download: the record is already done; the listener
 * registered for the URL is told where the file is.
 */
class DownloadSuccessTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadListener2 listener;
    final String url;
    final String filePath;

    DownloadSuccessTask(VideoDownloadManager.VideoDownloadListener parent, DownloadListener2 listener,
                        String url, String filePath) {
        this.parent = parent;
        this.listener = listener;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(url, filePath);
        }
    }
}
