/*
 * Runnable that calls refreshCache on MyFragment when run for a network event, whatever the
 * event's Wi-Fi state is.
 */
package com.js.movie.ui.fragment;

import com.js.movie.bean.event.NetworkEvent;

class NetworkRefreshTask implements Runnable {

    final MyFragment fragment;

    final NetworkEvent event;

    NetworkRefreshTask(MyFragment fragment, NetworkEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        event.isWifi();
        fragment.refreshCache();
    }
}
