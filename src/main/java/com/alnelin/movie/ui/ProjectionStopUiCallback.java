/*
 * Handles a stop result by logging only whether it succeeded. Unlike ProjectionStopListener, it
 * changes no activity state and starts nothing afterwards.
 */
package com.alnelin.movie.ui;

import com.alnelin.ProjectionCallback;
import com.alnelin.movie.projection.entity.Payload;

class ProjectionStopUiCallback implements ProjectionCallback {
    ProjectionStopUiCallback(ProjectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Payload payload) {
        activity.logger.info("stop success");
    }
    @Override
    public void onFail(Payload payload) {
        activity.logger.info("stop fail");
    }

    final ProjectionActivity activity;
}
