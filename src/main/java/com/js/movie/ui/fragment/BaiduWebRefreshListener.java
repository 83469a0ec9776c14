/*
 * On a swipe refresh, reloads the fragment's url in its web view and asks uiHandler to deliver
 * message 1 after 500 ms.
 */
package com.js.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class BaiduWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final BaiduWebFragment fragment;

  BaiduWebRefreshListener(BaiduWebFragment baiduwebfragment) {
    this.fragment = baiduwebfragment;
  }

  @Override
  public void onRefresh() {
    fragment.mQyWebView.loadUrl(fragment.url);
    fragment.uiHandler.sendEmptyMessageDelayed(1, 500L);
  }
}
