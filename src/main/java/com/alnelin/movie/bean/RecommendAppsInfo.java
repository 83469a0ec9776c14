/*
 * Read-only holder for a recommended app: every field has a getter and none a setter.
 */
package com.alnelin.movie.bean;

/**
 * An app recommended on the video page.
 */
public class RecommendAppsInfo {
    private int id;
    private String name;
    private String title;
    private String iconUrl;
    /**
     * downloadNum is text, not a count, so it is shown as given and must be parsed before any
     * numeric comparison.
     */
    private String downloadNum;
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public String getType() {
        return type;
    }
}
