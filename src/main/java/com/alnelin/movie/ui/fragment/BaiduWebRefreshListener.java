/*
 * Swipe-to-refresh callback for BaiduWebFragment that reloads the fragment's current url in its
 * web view.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class BaiduWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaiduWebFragment fragment;
    BaiduWebRefreshListener(BaiduWebFragment baiduWebFragment){
        fragment = baiduWebFragment;
    }
    @Override
    public void onRefresh() {
        fragment.mQyWebView.loadUrl(fragment.url);
        // The reload is not waited for; message 1 is queued on the fragment's handler 500 ms later
        // instead.
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }
}
