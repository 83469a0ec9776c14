/*
 * Passes each download the web view starts to AppUtils.openUrlOrDownload by url alone, dropping
 * the other download details.
 */
package com.alnelin.movie.web;

import com.alnelin.movie.util.AppUtils;
import com.tencent.smtt.sdk.DownloadListener;

public class ExternalDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppUtils.openUrlOrDownload(url, null);
    }
}
