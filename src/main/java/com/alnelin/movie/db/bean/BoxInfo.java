package com.alnelin.movie.db.bean;

import java.util.List;

/**
 * A box of a recommendation card. type "more" is the box the screen appends for its "more" link;
 * an ad box carries its source in from and, once loaded, the ad (title, picture and the values its
 * click is reported with). A video box ("video", "video_v") or the "banner" carries its title and
 * videos; an ad box its ad slot (pid).
 */
public class BoxInfo {
    private String type;
    private String title;
    private int pid;
    private List<VideoInfo> videos;
    private int from;
    private String pic;
    private String adTitle;
    private String adsGp;
    private int adsImgId;
    private int adsPlanId;
    private int adsZoneId;
    private String adsUrl;
    private String adDownloadUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getPid() {
        return pid;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public int getFrom() {
        return from;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public void setAdsZoneId(int adsZoneId) {
        this.adsZoneId = adsZoneId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }
}
