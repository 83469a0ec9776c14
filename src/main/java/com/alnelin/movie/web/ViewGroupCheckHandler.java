/*
 * Runs QYWebView's view-group checks on the given looper for two message codes. Code 0 performs a
 * single check unless checking is stopped. Code 1 checks and then reposts itself through the web
 * view's handler.
 */
package com.alnelin.movie.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

class ViewGroupCheckHandler extends Handler {
    final QYWebView webView;

    ViewGroupCheckHandler(QYWebView webView, Looper looper) {
        super(looper);
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        QYWebView.log.debug("handleMessage what :" + msg.what);
        switch (msg.what) {
            case 0: {
                // Message 0 does nothing when checking is stopped or the content view is null or
                // not a ViewGroup.
                if (webView.checkStopped || webView.contentView == null || !(webView.contentView instanceof ViewGroup))
                    return;
                ViewGroup view = (ViewGroup) webView.contentView;
                webView.checkViewGroup(view);
                break;
            }
            case 1: {
                // repeats itself every 500 ms
                if (webView.contentView != null && webView.contentView instanceof ViewGroup) {
                    ViewGroup view = (ViewGroup) webView.contentView;
                    webView.checkViewGroup(view);
                }
                // Unlike message 0, this ignores checkStopped, and the repost happens even when
                // the content view is null or not a ViewGroup.
                webView.handler.sendEmptyMessageDelayed(1, 500);
                break;
            }
        }
    }
}
