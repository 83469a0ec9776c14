package com.alnelin.movie.bean.live;

/**
 * The stream of a live channel (code 1 = ok).
 */
public class LiveVideo {
    private int code;
    private String playurl;

    public int getCode() {
        return code;
    }

    public String getPlayurl() {
        return playurl;
    }
}
