/*
 * Receives the server's answer for one alternative channel requested by switchDownChannel and
 * restarts the download with the new address. A failed request or a non-zero status hands a
 * failure with a null error to the listener registered under the original url. A zero status with
 * a non-empty parsed address stores that address, reloads the record and starts it on the m3u8
 * path or the plain downloader. It then registers a ChannelDownloadListener under the new address.
 */
package com.js.movie.download;

import android.text.TextUtils;

import com.js.movie.AppContext;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.util.MovieMsgParser;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelSwitchCallback implements Observer {
    final int channel;
    final String url;
    final DownloadVideoInfo info;
    final DownloadManager3 manager;


    ChannelSwitchCallback(DownloadManager3 manager, int channel, String url, DownloadVideoInfo info) {
        this.manager = manager;
        this.channel = channel;
        this.url = url;
        this.info = info;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(final Object t) {
        // onNext throws ClassCastException for anything the observable emits that is not a
        // MovieResult.
        this.onMovieResult((MovieResult) t);

    }

    @Override
    public void onError(Throwable e) {
        DownloadManager3.logger.debug("switchDownChannel    onError=" + e.getMessage() + "    channel=" + this.channel);
        // Looked up by the original url, and the listener stays in the map after this failure.
        final DownloadListener2 listener = this.manager.downloadListeners.get(this.url);
        if (listener != null) {
            listener.onFailure(this.url, null);
        }
    }

    @Override
    public void onComplete() {

    }

    public void onMovieResult(final MovieResult parse) {
        // A null result is dropped without notifying any listener.
        if (parse == null) {
            return;
        }
        if (parse.getStatus() != 0) {
            DownloadManager3.logger.debug("switchDownChannel    onNext  error=链接失效    channel=" + this.channel + "  code=" + parse.getStatus());
            final DownloadListener2 listener = this.manager.downloadListeners.get(this.url);
            if (listener != null) {
                listener.onFailure(this.url, null);
            }
        } else {
            DownloadManager3.logger.debug("switchDownChannel    onNext=" + parse.getMsg().getId());
            // An empty parsed address leaves the record and the listener untouched, so nothing
            // further happens for this download.
            String fireUrl = MovieMsgParser.parse(parse.getMsg()).getUrl();
            if (!TextUtils.isEmpty(fireUrl)) {
                DownLoadHelp.HELP.updateFireUrl(this.url, fireUrl);
                // Reloaded after updateFireUrl so the start uses the stored record; the info
                // captured before the request is used only by the fallback in the catch.
                DownloadVideoInfo downLoadInfo = DownLoadHelp.HELP.unique(this.url);
                try {
                    boolean noWifi = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                    boolean isLocalUrl = DownloadNetworkChecker.isLocalUrl(AppContext.getInstance(), fireUrl);

                    // isLocalUrl chooses the engine: true goes to downloadM3u8, which is posted to
                    // the main thread, and false goes to startDownload.
                    if (isLocalUrl) {
                        DownloadManager3.getInstance().downloadM3u8(downLoadInfo);
                    } else {
                        DownloadManager3.getInstance().startDownload(downLoadInfo);
                    }
                    // Registered under the new address, replacing any listener already there,
                    // while failures from this callback still look up the original url.
                    DownloadManager3.getInstance().addDownLoadListener(fireUrl, new ChannelDownloadListener(this, noWifi, isLocalUrl, downLoadInfo));


                } catch (Exception e) {
                    // Any exception is reported, and the download restarts from the record as it
                    // was before the switch.
                    ErrorReporter.report(e);
                    DownloadManager3.getInstance().startDownload(this.info);
                }
            }
        }
    }
}
