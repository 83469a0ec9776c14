/*
 * Control contract a video player offers to higher layers: start and pause, seeking, and queries
 * for duration, position, buffering, playing and prepared state.
 */
package com.alnelin;

/**
 * 播放器控制协议。定义了播放器提供给上层的控制接口。
 */
public interface VideoPlayerControl2 {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferPercentage();

    boolean isPrepared();
}
