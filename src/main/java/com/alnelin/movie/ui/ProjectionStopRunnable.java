package com.alnelin.movie.ui;

class ProjectionStopRunnable implements Runnable {
    ProjectionStopRunnable(ProjectionStopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // movieResult must already be set. Reset, request the current episode, then start
        // projection, in that order.
        listener.activity.resetState();
        listener.activity.castVideo(listener.activity.movieResult.getMsg().getId(), String.valueOf(listener.activity.episodeIndex));
        listener.activity.startProjection();
    }

    final ProjectionStopListener listener;
}
