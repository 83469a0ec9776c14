/*
 * Handles the result of a stop request. onItemAdded is the success branch: it logs and posts
 * ProjectionStopDelayedTask after three seconds. onItemRemoved is the failure branch: it logs and
 * resets the activity's state at once.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.ProjectionActionResult;
import com.alnelin.ItemListener;

class ProjectionStopCallback implements ItemListener {
    final ProjectionActivity activity;

    ProjectionStopCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(ProjectionActionResult item) {
        activity.logger.info("stop success");
        activity.handler.postDelayed(new ProjectionStopDelayedTask(this), 3000L);
    }

    @Override
    public void onItemRemoved(ProjectionActionResult actionResult) {
        activity.resetState();
        activity.logger.info("stop fail");
    }
}
