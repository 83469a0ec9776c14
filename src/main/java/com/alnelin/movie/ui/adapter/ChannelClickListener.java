/*
 * Handles a tap on an unselected channel tab of ChannelTabAdapter. It first marks that row's
 * channel as selected, which redraws every row, and then notifies the adapter's listener. Taps are
 * ignored when the adapter has no listener.
 */
package com.alnelin.movie.ui.adapter;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
    final ChannelTabAdapter owner;
    final int position;

    ChannelClickListener(ChannelTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            // The channel value at this position is looked up at click time, but the callback
            // below receives the row position, not that value.
            owner.setSelectedChannel(owner.channels.get(position));
            owner.listener.onChannelSelected(position, true);
        }
    }
}
