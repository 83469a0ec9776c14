/*
 * When its dialog is dismissed, calls onCustomViewHidden on the X5 custom-view callback it was
 * built with, telling the web engine the custom view is gone, however the dialog closed.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

class WebCustomViewDismissListener implements DialogInterface.OnDismissListener {
    final WebActivity.WebChromeListener host;
    final IX5WebChromeClient.CustomViewCallback callback;

    WebCustomViewDismissListener(WebActivity.WebChromeListener host, IX5WebChromeClient.CustomViewCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onCustomViewHidden();
    }
}
