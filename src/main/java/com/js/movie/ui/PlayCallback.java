/*
 * Result callback for a DLNA play request that either starts the follow-up DLNA services or rolls
 * back the playing state.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.ProjectionActionResult;
import com.alnelin.DlnaManager;
import com.alnelin.ItemListener;

class PlayCallback implements ItemListener {
    final ProjectionActivity activity;

    PlayCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(ProjectionActionResult result) {
        activity.logger.log("play success");
        // On success, DlnaManager starts AV transport and then rendering control, each given the
        // projection activity.
        DlnaManager.getInstance().startAvTransport(activity);
        DlnaManager.getInstance().startRenderingControl(activity);
    }

    @Override
    public void onItemRemoved(ProjectionActionResult result) {
        activity.logger.log("play fail");
        // The failure path posts handler message 165 and clears isPlaying before the play button
        // is redrawn.
        activity.handler.sendEmptyMessage(165);
        activity.isPlaying = false;
        activity.updatePlayButton();
    }
}
