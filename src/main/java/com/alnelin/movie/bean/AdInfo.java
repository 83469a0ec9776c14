package com.alnelin.movie.bean;

/**
 * One ad of a {@link PhAdResult}: planid, zoneid and gp go back to the ad server in the show and
 * click reports, url is opened and downloadUrl downloaded on a click.
 */
public class AdInfo {
    private int planid;
    private int zoneid;
    private ResourceInfo resource;
    private String title;
    private String description;
    private String url;
    private String downloadUrl;
    private String gp;

    public int getPlanid() {
        return planid;
    }

    public int getZoneid() {
        return zoneid;
    }

    public ResourceInfo getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGp() {
        return gp;
    }
}
