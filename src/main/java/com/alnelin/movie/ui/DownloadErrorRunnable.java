/*
 * Runs on the main activity's handler after an update download fails. Unless the error type is
 * REPEAT_DOWNLOAD, it cancels the download for the version's URL in DownloadManager2 and shows the
 * update-failed toast; a repeat-download error leaves the running download alone and shows
 * nothing.
 */
package com.alnelin.movie.ui;

import com.alnelin.R;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.download.DownloadError;
import com.alnelin.movie.download.DownloadManager2;
import com.alnelin.movie.util.ToastUtils;

class DownloadErrorRunnable implements Runnable {
    final MainDownloadListener outer;
    final DownloadError error;

    DownloadErrorRunnable(MainDownloadListener outer, DownloadError error) {
        this.outer = outer;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            DownloadManager2.getInstance().cancel(outer.versionInfo.getDownloadUrl());
            ToastUtils.showToast(AppContext.getInstance(), outer.activity.getString(R.string.setting_update_failure));
        }
    }
}
