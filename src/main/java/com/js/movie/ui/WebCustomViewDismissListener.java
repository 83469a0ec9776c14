/*
 * Reports the end of an X5 web custom view. When the dialog this is set on is dismissed,
 * onCustomViewHidden is called on the callback stored at construction, so that callback must not
 * be null.
 */
package com.js.movie.ui;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

class WebCustomViewDismissListener implements  DialogInterface.OnDismissListener{
    final WebActivity.WebActivityListener dialogHost;
    final IX5WebChromeClient.CustomViewCallback callback;


    WebCustomViewDismissListener(WebActivity.WebActivityListener dialogHost, IX5WebChromeClient.CustomViewCallback callback){
        this.dialogHost = dialogHost;
        this.callback = callback;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.onCustomViewHidden();
    }
}
