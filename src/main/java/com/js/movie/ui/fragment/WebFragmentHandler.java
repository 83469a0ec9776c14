/*
 * Stops the WebFragment's refresh indicator on any message it handles, whatever the message's what
 * value.
 */
package com.js.movie.ui.fragment;

import android.os.Handler;
import android.os.Message;

class WebFragmentHandler extends Handler {
  final WebFragment fragment;

  WebFragmentHandler(WebFragment webfragment) {
    this.fragment = webfragment;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    fragment.mSwipeRefreshLayout.setRefreshing(false);
  }
}
