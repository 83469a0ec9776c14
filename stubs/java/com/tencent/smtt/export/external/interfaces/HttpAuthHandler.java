// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.HttpAuthHandler,
// which no registry serves: the answer to an HTTP authentication request, passed on to
// android.webkit's handler.
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    void proceed(String username, String password);

    void cancel();

    boolean useHttpAuthUsernamePassword();
}
