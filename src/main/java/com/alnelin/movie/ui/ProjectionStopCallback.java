/*
 * Handles the result of stopping projection by logging the outcome; only a successful stop closes
 * the ProjectionActivity.
 */
package com.alnelin.movie.ui;

import com.alnelin.ProjectionCallback;
import com.alnelin.movie.projection.entity.Payload;

class ProjectionStopCallback implements ProjectionCallback {

    final ProjectionActivity activity;

    ProjectionStopCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Payload payload) {
        activity.logger.info("stop success");
        // A failed stop leaves the activity open.
        activity.finish();
    }

    @Override
    public void onFail(Payload payload) {
        activity.logger.info("stop fail");
    }
}
