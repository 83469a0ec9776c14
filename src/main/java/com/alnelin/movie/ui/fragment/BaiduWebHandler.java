/*
 * Turns any message it receives into the end of the owning fragment's pull-to-refresh spinner; the
 * message's content is never read.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Handler;
import android.os.Message;

class BaiduWebHandler extends Handler {
    final BaiduWebFragment fragment;

    BaiduWebHandler(BaiduWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
