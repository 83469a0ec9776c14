/*
 * Result callback for a DLNA pause request. onItemAdded logs success and onItemRemoved logs
 * failure, and neither changes the activity's playing state.
 */
package com.js.movie.ui;

import com.js.movie.projection.entity.ProjectionActionResult;
import com.alnelin.ItemListener;

class PauseCallback implements ItemListener {

    final ProjectionActivity activity;

    PauseCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(ProjectionActionResult result) {
        activity.logger.log("pause success");
    }

    @Override
    public void onItemRemoved(ProjectionActionResult result) {
        activity.logger.log("pause fail");
    }
}
