package com.alnelin.movie.bean;

/**
 * The stable ("super") download link of an episode (status 0 = ok).
 */
public class DownResult {
    private int status;
    private String downUri;

    public int getStatus() {
        return status;
    }

    public String getDownUri() {
        return downUri;
    }
}
