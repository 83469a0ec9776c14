/*
 * Serves content and ads in one feed list. Content fields are mostly read-only, while every ad
 * field has a setter, so an ad slot item can be filled in after it exists. Serializable lets an
 * item pass whole between screens, but its loaded native ad does not survive that.
 * getViewsNumberFormat derives the shown count from viewsNumber.
 */
package com.alnelin.movie.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.Serializable;
import java.util.Locale;

/**
 * An item of the feed (article, image set or short video). Ad items (type 107) carry the ad slot
 * (pid, adsFrom, baiduId, gdtId, showtime) and, once loaded, the ad itself.
 */
public class ItemInfo implements Serializable {
    private int id;
    private int catId;
    /**
     * type is one of the few content fields with a setter, so an item's kind, such as the ad type
     * 107, can be changed after it is created.
     */
    private int type;
    private String title;
    private String from;
    /**
     * The array is returned as stored, not copied, so a caller that writes into it changes this
     * item.
     */
    private String[] imgUrls;
    private String videoUrl;
    private int viewsNumber;
    private boolean refresh;
    private int cateType;
    private int pid;
    private int adsFrom;
    private String baiduId;
    private String gdtId;
    private int showtime;
    /**
     * These ad fields have counterparts in AdInfo: thumb, resource id, url, gp, planid, zoneid,
     * downloadUrl, title and description.
     */
    private String adsImgUrl;
    private int adsImgId;
    private String adsUrl;
    private String adsGp;
    private int adsPlanId;
    private int zoneId;
    private String adDownloadUrl;
    private String adsTitle;
    private String adsDes;
    /**
     * transient: left out when the item is serialized, so an item rebuilt from its serialized form
     * holds null here even if an ad was set.
     */
    private transient NativeADDataRef nativeADDataRef;

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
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

    public void setShowtime(int showtime) {
        this.showtime = showtime;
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

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public void setAdsDes(String adsDes) {
        this.adsDes = adsDes;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }

    /**
     * The view count as shown: "12345" reads "1.2万".
     */
    public String getViewsNumberFormat() {
        // At exactly 10000 this gives "1.0万"; 99999 divides to 9.9999, which %.1f rounds up to
        // "10.0万". Below 10000, zero and negative counts included, the plain number is returned.
        if (viewsNumber >= 10000) {
            // Dividing by 10000f keeps the fraction, and Locale.CHINA keeps '.' as the decimal
            // mark whatever the device locale is.
            return String.format(Locale.CHINA, "%.1f万", viewsNumber / 10000f);
        }
        return String.valueOf(viewsNumber);
    }
}
