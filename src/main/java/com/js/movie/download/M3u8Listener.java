/*
 * Receives events from the m3u8 task engine for every task and relays them to the listener
 * registered for the task's url in the manager's map. On the way it writes state codes to the
 * record: 5 when pending or preparing and 1 when paused. Progress is handled on the main thread
 * and is skipped once the record is in state 3. A task error tries a channel switch and then
 * super-down, only when a network is connected, and reports NETWORK_ERROR to the listener if
 * neither starts.
 */
package com.js.movie.download;

import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.NetworkUtil;
import com.alnelin.DownloadTask;
import com.alnelin.DownloadTaskListener;

import java.net.SocketException;
import java.net.UnknownHostException;

class M3u8Listener extends DownloadTaskListener {
    M3u8Listener(final DownloadManager3 manager) {
        this.manager = manager;
    }

    final DownloadManager3 manager;
    /**
     * Shared across tasks and overwritten by progress callbacks, so it holds whichever
     * URL's listener was looked up last.
     */
    DownloadListener2 listener;

    @Override
    public void onTaskComplete(DownloadTask task) {
        // The url is read before the base class handles the completion.
        final String url = task.getUrl();
        super.onTaskComplete(task);
        // Success handling writes state 3 and removes the url's listener from the map.
        DownloadManager3.onM3u8DownloadSuccessAccess(this.manager, url);
    }

    @Override
    public void onTaskPending(DownloadTask task) {
        super.onTaskPending(task);
        DownloadManager3.logger.debug("onDownloadPending");
        // A null task returns only after the base class has been called with it.
        if (task == null) {
            return;
        }
        final String url = task.getUrl();
        DownloadListener2 downLoadListener = null;
        if (manager.downloadListeners != null) {
            downLoadListener = manager.downloadListeners.get(url);
        }
        if (downLoadListener != null) {
            DownLoadHelp.HELP.updateState(url, 5);
            downLoadListener.onPrepare();
        }
    }

    @Override
    public void onTaskPause(DownloadTask task) {
        super.onTaskPause(task);
        DownloadManager3.logger.debug("onDownloadPause   " + task.getUrl());
        final String url = task.getUrl();
        // All four checks must pass, so state 1 is written only for a non-empty url that has a
        // registered listener.
        if (this.manager.downloadListeners != null &&
                !TextUtils.isEmpty(url) &&
                this.manager.downloadListeners.get(url) != null &&
                this.manager.downloadListeners.size() > 0) {
            final DownloadListener2 listener = this.manager.downloadListeners.get(url);
            if (listener != null) {
                DownLoadHelp.HELP.updateState(url, 1);
                listener.onPause();
            }
        }
    }

    @Override
    public void onTaskProgress(final DownloadTask task) {
        super.onTaskProgress(task);


        // The record lookup, the state check and the progress write run on the main thread, and
        // the task is read when the posted code runs, not when the event fired.
        manager.mainHandler.post(() -> {
            String url = task.getUrl();
            DownloadVideoInfo downVideoInfo = DownLoadHelp.HELP.unique(url);
            // State 3 is written by onM3u8DownloadSuccess, so progress ticks that arrive after
            // completion do not overwrite the finished record.
            if (downVideoInfo != null && downVideoInfo.getDownloadState() == 3) {
                return;
            }
            // Progress is scaled by 10000: if getProgress returns 0.25, the stored current value
            // is 2500, with the task's total size as the total.
            DownLoadHelp.HELP.updateProgress(url, (long) (task.getProgress() * 10000), task.getTotalSize());
            if (url != null) {
                // The shared field is reassigned only for a non-null url; with a null url, the
                // previous lookup is reused.
                listener = this.manager.downloadListeners.get(url);
            }
            if (listener != null) {
                listener.onProgress(url, (long) (task.getProgress() * 10000), task.getTotalSize());
            }
        });
    }

    @Override
    public void onTaskPrepare(DownloadTask task) {
        super.onTaskPrepare(task);
        String url = task.getUrl();
        DownloadManager3.logger.debug("onDownloadPrepare");
        final DownloadListener2 downLoadListener = manager.downloadListeners.get(url);
        // State 5 is written only when a listener is registered for the url.
        if (downLoadListener != null) {
            DownLoadHelp.HELP.updateState(url, 5);
            downLoadListener.onPrepare();
        }
    }

    @Override
    public void onTaskError(DownloadTask task, Throwable throwable) {
        super.onTaskError(task, throwable);
        if (task == null) {
            return;
        }
        String url = task.getUrl();
        if (throwable instanceof UnknownHostException) {

        }
        if (throwable instanceof SocketException) {

        }

        if (url != null) {

            // Channel switching is tried only when a network is connected. Without a connection,
            // or when no fallback is left, the listener gets the failure.
            boolean connected = NetworkUtil.isNetworkConnected(AppContext.getInstance());
            DownloadManager3.logger.debug("onDownloadPrepare" + throwable.getMessage());
            DownloadManager3.logger.debug("onError(M3U8下载):" + throwable.getMessage());
            DownloadManager3.logger.error(throwable);
            // Offline, connected is false, so both fallbacks are skipped and the failure goes
            // straight to the listener.
            boolean switchResult = connected && DownloadManager3.switchDownChannelAccess(this.manager, url);
            if (!switchResult) {
                DownloadManager3.logger.debug("通道切完了(M3U8下载)");
                // Reached when no channel switch started; super-down is tried next under the same
                // connection condition.
                if (!(connected && DownloadManager3.switchSupeDownAccess(this.manager, url))) {
                    DownloadManager3.logger.debug("超稳下载结束(M3U8下载)");
                    // Reported as NETWORK_ERROR offline, or after both the channel switch and
                    // super-down return false.
                    DownloadError downloadError = new DownloadError(DownloadError.ErrorType.NETWORK_ERROR);
                    if (this.manager.downloadListeners == null) {
                        DownloadManager3.logger.info("onDownloadError->mConcurrentHashMap=null");
                    } else {
                        // The listener stays in the map after this failure.
                        final DownloadListener2 listener = this.manager.downloadListeners.get(url);
                        if (listener != null) {
                            listener.onFailure(url, downloadError);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAllTaskComplete() {
        super.onAllTaskComplete();
        DownloadManager3.logger.debug("onAllTaskComplete");
    }
}
