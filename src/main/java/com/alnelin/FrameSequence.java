/*
 * Groups a list of Frame objects with timing, looping and layout settings; only count and index,
 * both starting at zero, have public getters.
 */
package com.alnelin;

import java.util.ArrayList;
import java.util.List;

public class FrameSequence {
    int[] durations = null;
    int index = 0;
    int count = 0;

    List<Frame> frames=new ArrayList<>();

    int repeatCount;
    int totalFrames;
    int fps;
    int delay;
    int frameWidth;

    Frame current;

    boolean looping;

    int columns;
    int duration;

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
