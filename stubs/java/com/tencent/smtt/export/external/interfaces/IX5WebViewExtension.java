// Stand-in for Tencent X5's type com.tencent.smtt.export.external.interfaces.IX5WebViewExtension,
// which no registry serves: X5-only settings by name (such as "setVideoParams"). The stand-in web
// view runs on android.webkit, which has none of them, so each call sets nothing and answers null.
package com.tencent.smtt.export.external.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle params);
}
