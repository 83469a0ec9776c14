/*
 * Holds one search result. All fields are text, score and time included. type is the only field
 * with a setter, which lets the list turn a row into an "ads" or "more" row.
 */
package com.alnelin.movie.bean.search;

/**
 * A search result; type is also "ads" or "more" for rows the list adds itself.
 */
public class SVideo {
    private String id;
    private String qkid;
    private String title;
    private String type;
    private String img;
    private String actor;
    private String area;
    private String time;
    private String score;
    private String update;

    public String getId() {
        return id;
    }

    public String getQkid() {
        return qkid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites the server's type, so a row retagged this way no longer reports its original
     * type.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getActor() {
        return actor;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getUpdate() {
        return update;
    }
}
