// Stand-in for Tencent X5's type com.tencent.smtt.sdk.DownloadListener, which no registry serves:
// told by the stand-in WebView when the page starts a download (passed on from android.webkit).
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
