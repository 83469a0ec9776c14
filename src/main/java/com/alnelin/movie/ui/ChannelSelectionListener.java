/*
 * Reacts to a channel picked in the tab list, and only a confirmed pick acts. It hides the channel
 * panel through the media controller and saves history. It then moves pendingPosition to the next
 * active source and asks the activity to switch to it, or posts message 7 when no source is left.
 * Finally it calls showChannelList.
 */
package com.alnelin.movie.ui;

import android.animation.AnimatorListenerAdapter;

import com.alnelin.movie.ui.adapter.ChannelTabAdapter;

class ChannelSelectionListener implements ChannelTabAdapter.ChannelSelectListener {
    final VideoPlayerActivity activity;

    ChannelSelectionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onChannelSelected(int position, boolean confirmed) {
        if (confirmed) {
            if (this.activity.mediaController != null) {
                this.activity.channelListVisible = false;
                // 8 is the value of View.GONE.
                this.activity.mediaController.setChannelVisibility(8, this.activity.channelListVisible);
            }
            // History is saved before switching. deviceInitialized makes the next stall reload
            // instead of opening the list.
            this.activity.saveHistory(true, true);
            this.activity.deviceInitialized = true;
            // With three active sources, pendingPosition 0 moves to 1 and switches.
            // pendingPosition 2 fails the test and falls to message 7, the long-stall popup.
            if (this.activity.pendingPosition < this.activity.msgInfo.getActivefrom().size() - 1) {
                this.activity.pendingPosition = this.activity.pendingPosition + 1;
                this.activity.switchChannel(this.activity.msgInfo.getId(), this.activity.msgInfo.getIndex(), ((Integer) this.activity.msgInfo.getActivefrom().get(this.activity.pendingPosition)).intValue());
            } else {
                this.activity.handler.sendEmptyMessage(7);
            }
            this.activity.showChannelList((AnimatorListenerAdapter) null);
        }
    }
}
