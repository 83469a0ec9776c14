/*
 * Receives the server's super-down address for a download that ran out of channels, and restarts
 * the download with it. A failed request or a non-zero status gives the original url's listener a
 * failure with a null error. A zero status with a non-empty address stores it, reloads the record
 * and starts it on the m3u8 path or the plain downloader, as DownloadNetworkChecker.isLocalUrl
 * decides. It then registers a SuperDownListener under the new address.
 */
package com.js.movie.download;

import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.bean.DownResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SuperDownCallback implements Observer {
    final String url;
    final DownloadVideoInfo info;
    final DownloadManager3 manager;

    SuperDownCallback(DownloadManager3 manager, String url, DownloadVideoInfo info) {
        this.manager = manager;
        this.url = url;
        this.info = info;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(final Object t) {
        // onNext throws ClassCastException for anything emitted that is not a DownResult.
        this.handleDownResult((DownResult) t);

    }

    @Override
    public void onError(Throwable e) {
        DownloadManager3.logger.debug("switchDownChannel    onError=" + e.getMessage());
        // The failure is reported under the original url, and the listener stays in the map.
        final DownloadListener2 listener = this.manager.downloadListeners.get(this.url);
        if (listener != null) {
            listener.onFailure(this.url, null);
        }
    }

    @Override
    public void onComplete() {

    }

    public void handleDownResult(final DownResult downResult) {
        // A null result is dropped without notifying any listener.
        if (downResult == null) {
            return;
        }
        if (downResult.getStatus() != 0) {
            final DownloadListener2 listener = this.manager.downloadListeners.get(this.url);
            if (listener != null) {
                listener.onFailure(this.url, null);
            }
        } else {
            String downUri = downResult.getDownUri();
            // An empty address leaves the record and the listener as they are, so nothing further
            // happens for this download.
            if (!TextUtils.isEmpty(downUri)) {
                DownLoadHelp.HELP.updateFireUrl(this.url, downUri);
                // Reloaded after updateFireUrl so the start uses the stored record; the info
                // captured before the request is used only by the catch fallback.
                DownloadVideoInfo downLoadInfo = DownLoadHelp.HELP.unique(this.url);
                try {
                    boolean noWifi = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                    boolean isLocalUrl = DownloadNetworkChecker.isLocalUrl(AppContext.getInstance(), downUri);

                    if (isLocalUrl) {
                        DownloadManager3.getInstance().downloadM3u8(downLoadInfo);
                    } else {
                        DownloadManager3.getInstance().startDownload(downLoadInfo);
                    }
                    // Registered under the new address, replacing any listener already there.
                    DownloadManager3.getInstance().addDownLoadListener(downUri, new SuperDownListener(this, noWifi, isLocalUrl, downLoadInfo));
                } catch (Exception e) {
                    // On any exception, the download restarts from the record as it was before the
                    // request.
                    ErrorReporter.report(e);
                    DownloadManager3.getInstance().startDownload(this.info);
                }
            }
        }
    }

}
