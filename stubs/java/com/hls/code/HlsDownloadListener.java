/*
 * Stand-in for the HLS download library's listener (com.hls.code), which no registry serves:
 * told on the download thread when a task's status changes and after each segment it saves.
 */
package com.hls.code;

public interface HlsDownloadListener {

    void onStatusChanged(HlsDownloadTask task);

    void onProgress(HlsDownloadTask task);
}
