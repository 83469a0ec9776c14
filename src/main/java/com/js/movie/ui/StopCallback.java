/*
 * Result callback for a DLNA stop request. Success logs and closes the projection activity;
 * failure only logs and leaves it open.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.ProjectionActionResult;
import com.alnelin.ItemListener;

class StopCallback implements ItemListener {
    final ProjectionActivity activity;

    StopCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(ProjectionActionResult result) {
        activity.logger.log("stop success");
        activity.finish();
    }

    @Override
    public void onItemRemoved(ProjectionActionResult result) {
        activity.logger.log("stop fail");
    }
}
