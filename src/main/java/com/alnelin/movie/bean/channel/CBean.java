package com.alnelin.movie.bean.channel;

/**
 * One channel of the VIP channel page or of the home channel menu: its picture, title and the
 * card id (cid) its page shows.
 */
public class CBean {
    private String img;
    private String title;
    private int cid;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public int getCid() {
        return cid;
    }
}
