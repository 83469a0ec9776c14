/*
 * Pull-to-refresh callback that reloads WebFragment's url in its web view.
 */
package com.alnelin.movie.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class WebFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebFragment fragment;
    WebFragmentRefreshListener(WebFragment webFragment){
        fragment = webFragment;
    }
    @Override
    public void onRefresh() {
        fragment.mQyWebView.loadUrl(fragment.url);
        // Message 1 is queued on the fragment's handler 500 ms later; the page load itself is not
        // waited for.
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }
}
