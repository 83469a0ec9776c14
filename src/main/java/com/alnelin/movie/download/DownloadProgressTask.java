package com.alnelin.movie.download;

/**
 * Main-thread step of a direct download's progress: hands it to the listener registered for the
 * URL.
 */
class DownloadProgressTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadListener2 listener;
    final String url;
    final long soFarBytes;
    final long totalBytes;

    DownloadProgressTask(VideoDownloadManager.VideoDownloadListener parent, DownloadListener2 listener,
                         String url, long soFarBytes, long totalBytes) {
        this.parent = parent;
        this.listener = listener;
        this.url = url;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onProgress(url, soFarBytes, totalBytes);
        }
    }
}
