// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.WebResourceRequest,
// which no registry serves: a request of the page, as the stand-in web view passes it from
// android.webkit to the app's WebViewClient.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
