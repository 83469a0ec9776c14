/*
 * Handles the result of stopping the current cast. On success, after a 3000 ms delay, it resets
 * and requests the current episode again; on failure, it only resets state at once.
 */
package com.alnelin.movie.ui;

import com.alnelin.ProjectionCallback;
import com.alnelin.movie.projection.entity.Payload;

//停止当前播放结果回调
class ProjectionStopListener implements ProjectionCallback {
    ProjectionStopListener(ProjectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Payload payload) {
        activity.logger.info("stop success");
        // The delayed ProjectionStopRunnable reads movieResult and episodeIndex when it runs, not
        // when it is posted here.
        activity.messageHandler.postDelayed(new ProjectionStopRunnable(this), 3000L);
    }

    @Override
    public void onFail(Payload payload) {
        activity.resetState();
        activity.logger.info("stop fail");
    }

    final ProjectionActivity activity;
}
