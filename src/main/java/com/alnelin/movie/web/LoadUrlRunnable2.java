/*
 * Runs one javascript: URL on the bridge's WebView; JsRequestCallback posts it so loadUrl happens
 * on the main thread.
 */
package com.alnelin.movie.web;

class LoadUrlRunnable2 implements Runnable {
    final JsRequestCallback callback;
    final String script;

    LoadUrlRunnable2(JsRequestCallback callback, String script) {
        this.callback = callback;
        this.script = script;
    }

    @Override
    public void run() {
        callback.bridge.webView.loadUrl(script);
    }
}
