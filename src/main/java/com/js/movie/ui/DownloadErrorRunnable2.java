/*
 * Posted by DownloadProgressListener2.onFailed to the activity's handler. Any error other than
 * REPEAT_DOWNLOAD cancels the download registered for the version's URL in DownloadManager2 and
 * shows the update-failure string.
 */
package com.js.movie.ui;

import com.js.movie.AppContext;
import com.js.movie.R;
import com.js.movie.download.DownloadError;
import com.js.movie.download.DownloadManager2;
import com.js.movie.util.ToastUtil;

class DownloadErrorRunnable2 implements Runnable {

    final DownloadProgressListener2 listener;
    final DownloadError error;

    DownloadErrorRunnable2(DownloadProgressListener2 listener, DownloadError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // A REPEAT_DOWNLOAD error leaves the download manager untouched and shows nothing.
        if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            DownloadManager2.getInstance().cancel(listener.versionInfo.getDownloadUrl());
            ToastUtil.show(AppContext.getInstance(),
                    listener.activity.getString(R.string.setting_update_failure));
        }
    }
}
