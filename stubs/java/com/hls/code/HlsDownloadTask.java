/*
 * Stand-in for the HLS download library's com.hls.code.HlsDownloadTask, which no registry serves:
 * one playlist being saved into its own folder (named by its key), with its status and progress
 * (segments saved of the playlist's segments). The finished folder holds index.m3u8, which names
 * the local segment (and key) files.
 */
package com.hls.code;

import java.io.File;
import java.util.Map;

public class HlsDownloadTask {

    public static final String PLAYLIST_NAME = "index.m3u8";

    private final String url;
    private final String key;
    private final File dir;
    final Map<String, String> headers;
    final HlsDownloadListener listener;

    private volatile DownloadStatus status = DownloadStatus.DOWNLOADING;
    private volatile int savedSegments;
    private volatile int totalSegments;
    volatile boolean stopRequested;

    HlsDownloadTask(String url, String key, File dir, Map<String, String> headers, HlsDownloadListener listener) {
        this.url = url;
        this.key = key;
        this.dir = dir;
        this.headers = headers;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public File getDir() {
        return dir;
    }

    /**
     * The rewritten playlist; it exists once the task is COMPLETED.
     */
    public File getLocalPlaylist() {
        return new File(dir, PLAYLIST_NAME);
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public int getSavedSegments() {
        return savedSegments;
    }

    public int getTotalSegments() {
        return totalSegments;
    }

    /**
     * Percent saved, 0 to 100 (0 while the playlist is not yet read).
     */
    public float getProgress() {
        return totalSegments == 0 ? 0f : savedSegments * 100f / totalSegments;
    }

    void setStatus(DownloadStatus status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(this);
        }
    }

    void setProgress(int savedSegments, int totalSegments) {
        this.savedSegments = savedSegments;
        this.totalSegments = totalSegments;
        if (listener != null) {
            listener.onProgress(this);
        }
    }
}
