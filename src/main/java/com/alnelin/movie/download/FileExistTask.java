package com.alnelin.movie.download;

import java.io.File;

/**
 * Main-thread step of a direct download whose file was already whole: the record is already done;
 * the listener registered for the URL is told of the file.
 */
class FileExistTask implements Runnable {
    final VideoDownloadManager.VideoDownloadListener parent;
    final DownloadListener2 listener;
    final String url;
    final String path;

    FileExistTask(VideoDownloadManager.VideoDownloadListener parent, DownloadListener2 listener,
                  String url, String path) {
        this.parent = parent;
        this.listener = listener;
        this.url = url;
        this.path = path;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFileExist(url, new File(path));
        }
    }
}
