/*
 * Runnable that, when run, hides VideoDesActivity's loading indicator and does nothing else.
 */
package com.alnelin.movie.ui;

class DelayedTaskRunnable implements Runnable {
    
    final VideoDesActivity activity;
    
    DelayedTaskRunnable(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }
    
    @Override
    public void run() {
        activity.hideLoading();
    }
}
