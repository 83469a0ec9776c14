// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.IX5WebChromeClient,
// which no registry serves: only its CustomViewCallback, which the app calls when it hides a
// full-screen (video) view that the web page showed.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
