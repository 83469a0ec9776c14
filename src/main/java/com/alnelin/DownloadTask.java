package com.alnelin;

import com.alnelin.movie.util.DeviceIdStore;
import com.hls.code.HlsDownloadTask;

/**
 * One HLS download of LocalDownloadManager, as its listener sees it: the playlist URL, the share
 * of segments saved and the bytes saved.
 */
public class DownloadTask {

    private final HlsDownloadTask task;

    DownloadTask(HlsDownloadTask task) {
        this.task = task;
    }

    public String getUrl() {
        return task.getUrl();
    }

    /**
     * Segments saved of all segments, 0 to 1.
     */
    public float getProgress() {
        return task.getProgress() / 100f;
    }

    /**
     * Bytes saved so far in the task's folder.
     */
    public long getTotalSize() {
        return DeviceIdStore.getFileSize(task.getDir());
    }
}
