/*
 * Handles refresh messages on the looper passed in, refreshing the web view's content view group.
 * Message 0 refreshes once, and only while the view is not detached. Message 1 refreshes
 * regardless of the detached flag and re-posts itself through webView.handler after 500 ms, so it
 * repeats every half second as long as those messages keep being delivered. Other message codes
 * are only logged.
 */
package com.js.movie.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

class WebViewHandler extends Handler {
    final QYWebView webView;

    WebViewHandler(QYWebView webView, Looper looper) {
        super(looper);
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        QYWebView.logger.debug("handleMessage what :" + msg.what);
        switch (msg.what) {
            case 0:
                if (!webView.detached) {
                    // The instanceof test already rejects null, so contentView is refreshed only
                    // when it is a ViewGroup.
                    if (webView.contentView != null && webView.contentView instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) webView.contentView;
                        QYWebView.refreshGroup(webView, parent);
                    }
                }
                break;

            case 1:
                if (webView.contentView != null && webView.contentView instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) webView.contentView;
                    QYWebView.refreshGroup(webView, parent);
                }
                // Re-posting message 1 is what turns one send into a repeating 500 ms refresh.
                webView.handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }
}
