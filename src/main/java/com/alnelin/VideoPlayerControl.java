/*
 * Declares the controls a video player exposes: start, pause, seek, position, duration, buffering
 * and whether pausing is allowed.
 */
package com.alnelin;

public interface VideoPlayerControl {
    void start();
    void pause();
    int getDuration();
    int getCurrentPosition();
    void seekTo(long pos);
    boolean isPlaying();
    int getBufferPercentage();
    boolean canPause();
}
