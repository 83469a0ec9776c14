// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.WebResourceError,
// which no registry serves: a load error, as the stand-in web view passes it from android.webkit
// to the app's WebViewClient.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
