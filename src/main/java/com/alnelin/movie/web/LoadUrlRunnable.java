/*
 * Loads the stored url into the web view reached through host.owner whenever it is run.
 */
package com.alnelin.movie.web;

class LoadUrlRunnable implements Runnable {
    final PageLoader host;
    final String url;

    LoadUrlRunnable(PageLoader host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {
        host.owner.webView.loadUrl(url);
    }
}
