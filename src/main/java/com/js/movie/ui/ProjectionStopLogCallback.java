/*
 * Stop-result listener that only logs, writing "stop success" from onItemAdded and "stop fail"
 * from onItemRemoved, with no state reset or view refresh.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.ProjectionActionResult;
import com.alnelin.ItemListener;

class ProjectionStopLogCallback implements ItemListener {
    final ProjectionActivity activity;

    ProjectionStopLogCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(ProjectionActionResult actionResult) {
        activity.logger.info("stop success");
    }

    @Override
    public void onItemRemoved(ProjectionActionResult actionResult) {
        activity.logger.info("stop fail");

    }
}
