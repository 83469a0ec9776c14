/*
 * Handles a failed update download on the activity's handler for ApkDownloadCallback.
 */
package com.js.movie.ui;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadManager2;
import com.js.movie.util.ToastUtil;

class DownloadErrorRunnable implements Runnable {
    final ApkDownloadCallback parent;
    final DownloadError error;

    DownloadErrorRunnable(ApkDownloadCallback callback, DownloadError error) {
        this.parent = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // A REPEAT_DOWNLOAD error is ignored, so a download already running is not cancelled. Any
        // other error cancels the download by its URL and shows the update-failure toast.
        if (error.getType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            DownloadManager2.getInstance().cancel(parent.versionInfo.getDownloadUrl());
            ToastUtil.show(AppContext.getInstance(), parent.activity.getString(R.string.setting_update_failure));
        }
    }
}
