/*
 * Halts a download restarted from a super-down address on any progress tick off Wi-Fi, unless the
 * no-Wi-Fi download setting read at construction allows it. Success, pause, prepare and
 * existing-file events are ignored, and failure is only logged.
 */
package com.js.movie.download;

import com.js.movie.AppContext;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.util.NetworkUtil;

import java.io.File;

class SuperDownListener implements DownloadListener2 {

    SuperDownListener(final SuperDownCallback parent, final boolean noWifi, final boolean isLocal, final DownloadVideoInfo info) {
        this.parent = parent;
        this.noWifi = noWifi;
        this.isLocal = isLocal;
        this.info = info;
    }

    final SuperDownCallback parent;
    final boolean noWifi;
    final boolean isLocal;
    final DownloadVideoInfo info;

    public void onProgress(String url, long cur, long total) {
        // noWifi is the setting as read when the listener was built, so a later change of that
        // setting is not seen.
        if (!NetworkUtil.isWifi(AppContext.getInstance()) && !noWifi) {
            // A local download went through downloadM3u8, so it is stopped on the m3u8 engine;
            // otherwise pause targets DownloadManager2, which runs startDownload's downloads.
            if (this.isLocal) {
                DownloadManager3.getInstance().stop(this.info);
            } else {
                DownloadManager3.getInstance().pause(this.info);
            }
        }
    }

    public void onPrepare() {
    }

    public void onSuccess(String url, String filePath) {
    }

    public void onPause() {
    }

    public void onFailure(String url, DownloadError error) {
        DownloadManager3.logger.debug("switchDownChannel    onNext(onFailure)=" + url + "     " + (error != null ? error.getMessage() : null));
    }

    public void onFileExist(final String url, final File f) {
    }
}
