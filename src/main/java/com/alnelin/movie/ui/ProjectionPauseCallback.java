/*
 * Logs whether a pause sent to the projection device succeeded or failed; it does not change the
 * activity's state.
 */
package com.alnelin.movie.ui;

import com.alnelin.ProjectionCallback;
import com.alnelin.movie.projection.entity.Payload;

class ProjectionPauseCallback implements ProjectionCallback {

    final ProjectionActivity activity;

    ProjectionPauseCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Payload payload) {
        activity.logger.info("pause success");
    }

    @Override
    public void onFail(Payload payload) {
        activity.logger.info("pause fail");
    }
}
