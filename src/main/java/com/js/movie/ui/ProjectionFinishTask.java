/*
 * Runnable that closes the ProjectionActivity with finish(), so the close can be scheduled as a
 * task.
 */
package com.js.movie.ui;

class ProjectionFinishTask implements Runnable {
    final ProjectionActivity activity;

    ProjectionFinishTask(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
