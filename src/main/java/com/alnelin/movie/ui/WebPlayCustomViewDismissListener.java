/*
 * When its dialog is dismissed, calls onCustomViewHidden on the X5 custom-view callback of the web
 * play screen, telling the web engine the custom view is gone, whatever closed it.
 */
package com.alnelin.movie.ui;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

class WebPlayCustomViewDismissListener implements DialogInterface.OnDismissListener {
    final WebPlayActivity.WebPlayChromeListener host;
    final IX5WebChromeClient.CustomViewCallback callback;

    WebPlayCustomViewDismissListener(WebPlayActivity.WebPlayChromeListener host, IX5WebChromeClient.CustomViewCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onCustomViewHidden();
    }
}
