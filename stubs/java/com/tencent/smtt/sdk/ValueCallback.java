// Stand-in for Tencent X5's type com.tencent.smtt.sdk.ValueCallback, which no registry serves: the
// receiver of a value, here of a script's result in WebView.evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
