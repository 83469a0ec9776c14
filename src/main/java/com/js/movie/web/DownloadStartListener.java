/*
 * Hands every download the X5 WebView starts to AppLaunchUtil.openLink, using only the URL and
 * ignoring the headers, MIME type and length.
 */
package com.js.movie.web;

import com.js.movie.util.AppLaunchUtil;
import com.tencent.smtt.sdk.DownloadListener;

public class DownloadStartListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AppLaunchUtil.openLink(url, null);
    }
}
