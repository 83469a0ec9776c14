// Stand-in for Tencent X5's class com.tencent.smtt.sdk.WebChromeClient, which no registry serves:
// the browser events the stand-in WebView passes on from android.webkit (progress, title, a
// full-screen view the page shows and hides); by default each is ignored.
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
