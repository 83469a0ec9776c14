/*
 * Finishes the owning ProjectionActivity when it runs, so the close can be posted or delayed as a
 * Runnable.
 */
package com.alnelin.movie.ui;

class ProjectionFinishRunnable implements Runnable {
    ProjectionFinishRunnable(ProjectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
    final ProjectionActivity activity;
}
