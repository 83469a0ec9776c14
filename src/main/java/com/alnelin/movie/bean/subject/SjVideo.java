/*
 * Serves both as a received video or subject and as a row the subject screens build themselves.
 * SjVideo(int type) makes a bare row of a given type, and the ad setters fill an ad row after its
 * ad loads. Because the class is Serializable with no transient fields, all fields travel with the
 * extra, ad fields included. showtime, adsPlanId and zoneId have setters but no getters, so they
 * leave the object only through serialization.
 */
package com.alnelin.movie.bean.subject;

import java.io.Serializable;

/**
 * A video or subject of the subject lists. type marks the list rows the screens add themselves
 * (1 head, 2 subject, 3 subject title, 5 footer, 107 ad); ad rows carry the ad slot and the loaded
 * ad. Passed to the subject detail screen as a Serializable extra.
 */
public class SjVideo implements Serializable {
    private int id;
    private String index;
    private String title;
    private String img_url;
    /**
     * type is 0 for a received item that carries none, a value none of the row markers uses.
     */
    private int type;
    private int pid;
    private int adsFrom;
    private int showtime;
    private String baiduId;
    private String gdtId;
    private String adsImgUrl;
    private int adsImgId;
    private String adsUrl;
    private String adsGp;
    private int adsPlanId;
    private int zoneId;
    private String adDownloadUrl;

    public int getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getAdsFrom() {
        return adsFrom;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    /**
     * Kept for deserializers that create the object before filling it. Declaring only the typed
     * constructor would remove the implicit no-arg one.
     */
    public SjVideo() {
    }

    /**
     * Makes a screen-built row such as a head, footer or ad placeholder. All other fields stay 0
     * or null until they are set.
     */
    public SjVideo(int type) {
        this.type = type;
    }
}
