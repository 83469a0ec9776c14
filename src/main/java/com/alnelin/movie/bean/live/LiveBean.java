package com.alnelin.movie.bean.live;

/**
 * A live channel, or a row of the live list (type: 1 = section title, others from the list).
 */
public class LiveBean {
    private String id;
    private String title;
    private String img_url;
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
