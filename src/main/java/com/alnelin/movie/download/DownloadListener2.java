package com.alnelin.movie.download;

import java.io.File;

/**
 * Callbacks of one download, keyed by the URL being downloaded. DownloadManager2 calls them on its
 * download thread; VideoDownloadManager forwards them to the listener registered for the URL.
 */
public interface DownloadListener2 {

    /**
     * The download is about to fetch (or is queued to fetch) data.
     */
    void onStart();

    /**
     * The download was paused; what it wrote so far is kept.
     */
    void onPause();

    /**
     * downloaded of total (total is -1 when the size is unknown).
     */
    void onProgress(String url, long downloaded, long total);

    void onSuccess(String url, String filePath);

    void onFailure(String url, DownloadError error);

    /**
     * The target file was already complete, so nothing was fetched.
     */
    void onFileExist(String url, File file);
}
