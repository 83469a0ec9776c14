/*
 * Stand-in for the HLS download library's com.hls.code.DownloadStatus, which no registry serves:
 * the state of an HlsDownloadTask.
 */
package com.hls.code;

public enum DownloadStatus {
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED
}
