/*
 * Runnable that loads a fixed URL into the presenter's view WebView when it runs, letting the load
 * be posted for later.
 */
package com.js.movie.web;

class LoadUrlTask implements Runnable {
    final String url;
    final WebPresenter presenter;

    LoadUrlTask(final WebPresenter presenter, final String targetUrl) {
        this.presenter = presenter;
        this.url = targetUrl;
    }

    @Override
    public void run() {
        presenter.view.webView.loadUrl(url);
    }
}
