/*
 * Holds one frame's visibility flags, size, offset arrays and start, end and count values as plain
 * fields.
 */
package com.alnelin;

class Frame {
    boolean enabled;
    boolean hidden;
    int width;
    int height;
    int[] frameOffsets;
    int looping;
    int startFrame;
    int frameCount;
    int endFrame;
    int offsetX;
    int offsetY;
}
