/*
 * Handles a channel pick when the flag is true. It hides the channel panel, saves the record and
 * marks the next stall check to reload the player. It then moves on to the next active source, or
 * posts message 7, the error popup, once none remain, and hides the channel list in both cases.
 */
package com.js.movie.ui;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.js.movie.ui.adapter.ChannelAdapter;

class ChannelSelectListener implements ChannelAdapter.OnChannelSelectedListener {
    final VideoPlayerActivity activity;

    ChannelSelectListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(int i, boolean z) {
        if (z) {
            if (this.activity.mediaController != null) {
                this.activity.isChannelVisible = false;
                this.activity.mediaController.setChannelVisibility(View.GONE, this.activity.isChannelVisible);
            }
            this.activity.saveRecord(true, true);
            this.activity.isCastSearchEnabled = true;
            // selectedChannel is pre-incremented: with three sources and selectedChannel 1, the
            // switch uses index 2, and at 2 message 7 is sent instead.
            if (this.activity.selectedChannel < this.activity.msgInfo.getActivefrom().size() - 1) {
                this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), this.activity.msgInfo.getActivefrom().get(++this.activity.selectedChannel));
            } else {
                this.activity.handler.sendEmptyMessage(7);
            }
            this.activity.hideChannelList((AnimatorListenerAdapter) null);
        }
    }
}
