/*
 * Calls MyFragment.refreshCache when run; the refresh does not depend on what the captured network
 * event reports.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.bean.event.NetworkEvent;

class NetworkChangeRunnable implements Runnable {
  private final MyFragment fragment;

  private final NetworkEvent event;

  NetworkChangeRunnable(MyFragment fragment, NetworkEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override public void run() {
    event.isWifi();
    fragment.refreshCache();
  }
}
