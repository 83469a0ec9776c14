/*
 * Finishes a successful stop after its delay: it resets the activity, reports the current movie's
 * id and currentPosition as a string, then redraws.
 */
package com.js.movie.ui;

class ProjectionStopDelayedTask implements Runnable {
    final ProjectionStopCallback callback;

    ProjectionStopDelayedTask(ProjectionStopCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.resetState();
        callback.activity.reportStop(callback.activity.movieResult.getMsg().getId(), String.valueOf(callback.activity.currentPosition));
        callback.activity.refreshView();
    }
}
