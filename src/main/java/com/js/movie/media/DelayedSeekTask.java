/*
 * Runnable that captures a target position and, when run, first notifies the controller's
 * seek-start callback if one is set, then seeks the controller there.
 */
package com.js.movie.media;

class DelayedSeekTask implements Runnable {
    final SeekBarListener listener;
    final long newposition;

    DelayedSeekTask(SeekBarListener listener, long newposition) {
        this.listener = listener;
        this.newposition = newposition;
    }

    @Override
    public void run() {
        if (listener.controller.seekStartCallback != null) {
            listener.controller.seekStartCallback.onSeekStart();
        }
        listener.controller.seekTo((int) newposition);
    }
}
