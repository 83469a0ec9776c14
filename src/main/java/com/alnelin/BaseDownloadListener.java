package com.alnelin;

/**
 * What LocalDownloadManager tells about its HLS tasks, on the main thread. Every step does nothing
 * here; a listener overrides the steps it needs.
 */
public abstract class BaseDownloadListener {

    /** The task is waiting for its turn. */
    public void onDownloadPending(DownloadTask downloadTask) {
    }

    /** The task is starting. */
    public void onDownloadPrepare(DownloadTask downloadTask) {
    }

    /** The task saved one more segment. */
    public void onDownloadProgress(DownloadTask downloadTask) {
    }

    public void onDownloadSuccess(DownloadTask downloadTask) {
    }

    public void onDownloadError(DownloadTask downloadTask, Throwable throwable) {
    }

    /** The task stopped on request; a new start goes on from the saved segments. */
    public void onDownloadPause(DownloadTask downloadTask) {
    }

    /** No task is downloading any more. */
    public void onAllTaskComplete() {
    }
}
