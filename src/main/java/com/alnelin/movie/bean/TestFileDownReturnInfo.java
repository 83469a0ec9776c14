package com.alnelin.movie.bean;

/**
 * Result of one speed test file: average speed and downState (1 = done, 0 = failed).
 */
public class TestFileDownReturnInfo {
    private String id;
    private int averageSpeed;
    private int downState;

    public void setId(String id) {
        this.id = id;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
}
