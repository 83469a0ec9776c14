/*
 * Performs one deferred seek to the captured position, first telling the controller's seek
 * listener if one is set; the long position is narrowed to int.
 */
package com.alnelin.movie.media;

class SeekDelayRunnable implements Runnable {

    final MediaControllerSeekBarListener owner;
    final long position;

    SeekDelayRunnable(MediaControllerSeekBarListener owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        if (owner.controller.seekListener != null) {
            owner.controller.seekListener.onSeekStart();
        }
        owner.controller.seekTo((int) position);
    }

}
