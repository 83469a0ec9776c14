/*
 * Receives callbacks from the HLS engine, LocalDownloadManager, which dispatchDownload installs it
 * on. It turns them into database writes and calls on the DownloadListener2 stored in the
 * manager's listeners map under the task URL. Pending, prepare and pause write a state only when a
 * listener is registered. Progress is posted to the main thread and stored whether or not a
 * listener exists. Success is delegated to manager.onDownloadSuccess. Errors try the channel and
 * super-down fallbacks before reporting a network failure.
 */
package com.alnelin.movie.download;

import android.text.TextUtils;

import com.alnelin.BaseDownloadListener;
import com.alnelin.DownloadTask;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.util.NetworkUtils;

import java.net.SocketException;
import java.net.UnknownHostException;

class TaskListener extends BaseDownloadListener {
  final VideoDownloadManager manager;
  /**
   * Holds the last listener looked up by progress or error handling; both share it, and each
   * lookup overwrites it.
   */
  DownloadListener2 currentListener;

  TaskListener(VideoDownloadManager self) {
    this.manager = self;
  }

  @Override public void onDownloadPending(DownloadTask downloadTask) {
    super.onDownloadPending(downloadTask);
    VideoDownloadManager.log.debug("onDownloadPending");
    if (downloadTask != null) {
      String fileUrl = downloadTask.getUrl();
      DownloadListener2 downloadListener = null;
      if (manager.listeners != null) {
        downloadListener = manager.listeners.get(fileUrl);
      }
      if (downloadListener != null) {
        DownLoadHelp.HELP.updateState(fileUrl, 5);
        downloadListener.onStart();
      }
    }
  }


  @Override public void onDownloadProgress(DownloadTask downloadTask) {
    super.onDownloadProgress(downloadTask);
    // The work is moved to the main thread, where the row is read and the listener is called.
    // downloadTask is only read when the posted block runs, so its progress and size are taken at
    // that moment.
    manager.mainHandler.post(() -> {
      String fileUrl = downloadTask.getUrl();
      DownloadVideoInfo unique = DownLoadHelp.HELP.unique(fileUrl);
      // Rows already in state 3, which onDownloadSuccess writes, are skipped, so a late progress
      // event leaves a finished row alone. Progress is stored as getProgress() times 10000,
      // truncated; for example 0.4567 becomes 4567.
      if (unique == null || unique.getDownloadState() != 3) {
        DownLoadHelp.HELP.updateProgress(fileUrl, (long) (downloadTask.getProgress() * 10000),
            downloadTask.getTotalSize());
        if (fileUrl != null) {
          currentListener = manager.listeners.get(fileUrl);
        }
        if (currentListener != null) {
          currentListener.onProgress(fileUrl, (long) (downloadTask.getProgress() * 10000),
              downloadTask.getTotalSize());
        }
      }
    });
  }

  @Override public void onDownloadPrepare(DownloadTask downloadTask) {
    super.onDownloadPrepare(downloadTask);
    String fileUrl = downloadTask.getUrl();
    VideoDownloadManager.log.debug("onDownloadPrepare");
    DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
    if (downloadListener != null) {
      DownLoadHelp.HELP.updateState(fileUrl, 5);
      downloadListener.onStart();
    }
  }


  @Override public void onDownloadSuccess(DownloadTask downloadTask) {
    String fileUrl = downloadTask.getUrl();
    super.onDownloadSuccess(downloadTask);
    // The manager's success handling is shared with dispatchDownload, which calls it directly for
    // tasks the engine already reports as completed.
    manager.onDownloadSuccess(fileUrl);
  }

  @Override public void onDownloadError(DownloadTask downloadTask, Throwable throwable) {
    super.onDownloadError(downloadTask, throwable);

    if (downloadTask == null) {
      return;
    }
    String fileUrl = downloadTask.getUrl();

    if (throwable instanceof UnknownHostException) {
    }
    if (throwable instanceof SocketException) {
    }
    // Fallbacks are tried only when the device is connected; otherwise, or when none is left, the
    // failure callback runs. The listener is not removed here.
    if (fileUrl != null) {
      boolean connected = NetworkUtils.isNetworkConnected(AppContext.getInstance());
      VideoDownloadManager.log.debug("onDownloadPrepare" + throwable.getMessage());
      VideoDownloadManager.log.debug("onError(M3U8下载):" + throwable.getMessage());
      VideoDownloadManager.log.logException(throwable);
      // A switch returns true only after it has issued a request whose observer restarts or fails
      // the task. Returning here leaves the outcome to that observer.
      if (connected && manager.switchDownChannel(fileUrl)) {
        return;
      }
      VideoDownloadManager.log.debug("通道切完了(M3U8下载)");
      if (connected && manager.switchSuperDown(fileUrl)) {
        return;
      }
      VideoDownloadManager.log.debug("超稳下载结束(M3U8下载)");
      // Whatever the original throwable was, the listener is told NETWORK_ERROR.
      DownloadError error = new DownloadError(DownloadError.ErrorType.NETWORK_ERROR);
      if (manager.listeners == null) {
        VideoDownloadManager.log.info("onDownloadError->mConcurrentHashMap=null");
      } else {
        currentListener = manager.listeners.get(fileUrl);
        if (currentListener != null) {
          currentListener.onFailure(fileUrl, error);
        }
      }
    }
  }

  @Override public void onAllTaskComplete() {
    super.onAllTaskComplete();
    VideoDownloadManager.log.debug("onAllTaskComplete");
  }

  @Override public void onDownloadPause(DownloadTask downloadTask) {
    super.onDownloadPause(downloadTask);

    VideoDownloadManager.log.debug("onDownloadPause   " + downloadTask.getUrl());

    String fileUrl = downloadTask.getUrl();
    // Every check must pass; with no listener for the URL, neither state 1 is written nor onPause
    // called.
    if (manager.listeners != null && !TextUtils.isEmpty(fileUrl)
        && manager.listeners.get(fileUrl) != null && manager.listeners.size() > 0) {
      DownloadListener2 downloadListener = manager.listeners.get(fileUrl);
      if (downloadListener != null) {
        DownLoadHelp.HELP.updateState(fileUrl, 1);
        downloadListener.onPause();
      }
    }
  }

}
