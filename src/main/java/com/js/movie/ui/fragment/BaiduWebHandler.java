/*
 * Ends the owning web fragment's pull-to-refresh animation whenever any message reaches this
 * handler, whatever the message holds.
 */
package com.js.movie.ui.fragment;

import android.os.Handler;
import android.os.Message;

class BaiduWebHandler extends Handler {
    final BaiduWebFragment fragment;

    BaiduWebHandler(BaiduWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
