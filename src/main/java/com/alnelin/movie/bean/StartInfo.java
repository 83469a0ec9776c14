package com.alnelin.movie.bean;

/**
 * One app start kept for the start statistics: channel, app version, time used (s) and start time (s).
 */
public class StartInfo {
    private String channel;
    private String version;
    private int useTime;
    private long start;

    public StartInfo(String channel, String version, int useTime, long start) {
        this.channel = channel;
        this.version = version;
        this.useTime = useTime;
        this.start = start;
    }
}
