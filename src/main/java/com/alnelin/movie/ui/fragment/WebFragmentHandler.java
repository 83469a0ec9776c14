/*
 * Handler for WebFragment that stops the swipe refresh spinner on any message, whatever its what
 * value or payload.
 */
package com.alnelin.movie.ui.fragment;

import android.os.Handler;
import android.os.Message;

class WebFragmentHandler extends Handler {
    final WebFragment fragment;
    WebFragmentHandler(WebFragment webFragment){
        fragment = webFragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
