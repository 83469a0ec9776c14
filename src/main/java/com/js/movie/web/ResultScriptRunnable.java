/*
 * Loads a request's result callback script into the bridge's WebView; RequestCallback posts it to
 * the main-thread handler.
 */
package com.js.movie.web;

class ResultScriptRunnable implements Runnable {
    final RequestCallback owner;
    final String script;

    ResultScriptRunnable(RequestCallback owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public void run() {
        owner.bridge.webView.loadUrl(script);
    }
}
