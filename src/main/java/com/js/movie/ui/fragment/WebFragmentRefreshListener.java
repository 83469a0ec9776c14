/*
 * On a swipe refresh, reloads the fragment's url in its web view and sends message 1 to its
 * handler 500 ms later.
 */
package com.js.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class WebFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WebFragment fragment;

  WebFragmentRefreshListener(WebFragment webfragment) {
    this.fragment = webfragment;
  }

  @Override
  public void onRefresh() {
    fragment.mQyWebView.loadUrl(fragment.url);
    fragment.handler.sendEmptyMessageDelayed(1, 500L);
  }
}
