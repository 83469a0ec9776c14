package com.alnelin.movie.bean.channel;

/**
 * One channel of the VIP channel page.
 */
public class CBean {
    private String img;

    public String getImg() {
        return img;
    }
}
