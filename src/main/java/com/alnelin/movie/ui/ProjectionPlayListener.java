/*
 * Handles the result of a cast play request. On success, the activity is registered with
 * UpnpManager for events and callbacks. On failure, message 165 is sent and the play state is
 * reset.
 */
package com.alnelin.movie.ui;

import com.alnelin.ProjectionCallback;
import com.alnelin.UpnpManager;
import com.alnelin.movie.projection.entity.Payload;

class ProjectionPlayListener implements ProjectionCallback {
    ProjectionPlayListener(ProjectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Payload payload) {
        activity.logger.info("play success");
        UpnpManager.getInstance().registerListeners(activity);
        UpnpManager.getInstance().registerCallbacks(activity);
    }


    @Override
    public void onFail(Payload payload) {
        activity.logger.info("play fail");
        activity.messageHandler.sendEmptyMessage(165);
        // isPlaying is cleared before updatePlayButton, so the button is redrawn in its stopped
        // state.
        activity.isPlaying = false;
        activity.updatePlayButton();
    }

    final ProjectionActivity activity;
}
