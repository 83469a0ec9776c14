package com.alnelin.movie.ui;

class ProjectionStopRunnable implements Runnable {
    ProjectionStopRunnable(ProjectionStopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // movieResult must already be set. Reset, then request the current episode, whose answer
        // (MovieResultObserver) starts the projection.
        listener.activity.resetState();
        listener.activity.castVideo(listener.activity.movieResult.getMsg().getId(), String.valueOf(listener.activity.episodeIndex));
    }

    final ProjectionStopListener listener;
}
