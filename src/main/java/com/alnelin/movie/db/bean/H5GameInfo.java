package com.alnelin.movie.db.bean;

/**
 * A row of the H5 game table: name, cover, page url and when it was last played (seconds).
 */
public class H5GameInfo {
    private String name;
    private String picUri;
    private String downUri;
    private int time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getDownUri() {
        return downUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
