package com.alnelin.movie.bean;

/**
 * The picture of an ad: id is reported as resourceid, thumb is the image shown.
 */
public class ResourceInfo {
    private int id;
    private String thumb;
    private String title;

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
