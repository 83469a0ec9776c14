// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.SslError, which no
// registry serves: a certificate error, as the stand-in web view passes it from android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
