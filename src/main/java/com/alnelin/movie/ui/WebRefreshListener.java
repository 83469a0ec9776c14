/*
 * On pull-to-refresh, reloads the activity's url in its web view, then after 500 ms sends message
 * 101, which WebHandler handles by ending the refresh spinner.
 */
package com.alnelin.movie.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebActivity activity;

    WebRefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mQyWebView.loadUrl(activity.url);
        activity.progressHandler.sendEmptyMessageDelayed(101, 500);
    }
}
