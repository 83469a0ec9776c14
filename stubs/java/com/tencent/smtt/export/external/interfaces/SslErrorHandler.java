// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.SslErrorHandler, which
// no registry serves: the answer to a certificate error, passed on to android.webkit's handler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
