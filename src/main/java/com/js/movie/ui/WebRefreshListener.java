/*
 * On pull-to-refresh, reloads the activity's url in mQyWebView, then queues message 101 on
 * progressHandler after 500 ms.
 */
package com.js.movie.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final WebActivity activity;

    WebRefreshListener(WebActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mQyWebView.loadUrl(activity.url);
        activity.progressHandler.sendEmptyMessageDelayed(101, 500);
    }
}
