/*
 * Handles a tap on one unselected channel row by marking that row's channel value as selected on
 * the adapter and then passing the row position to the adapter's listener.
 */
package com.js.movie.ui.adapter;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
    final int position;

    final ChannelAdapter adapter;

    ChannelClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a listener nothing happens, and the selection does not change either.
        if (adapter.listener != null) {
            adapter.setSelectedChannel(adapter.channels.get(position));
            adapter.listener.onChannelSelected(position, true);
        }
    }
}
