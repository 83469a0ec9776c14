package com.alnelin.movie.db.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * A video of a home card box or a page of the home banner: id, index (episode), title, picture
 * and a short description. from is the ad source of an ad page (0 = no ad); an ad page carries
 * the loaded ad: the ad server's values or the GDT native ad.
 */
public class VideoInfo {
    private int id;
    private String index;
    private String title;
    private String pic;
    private String des;
    private int from;
    private String adsGp;
    private int adsImgId;
    private String adsImgUrl;
    private int adsPlanId;
    private int zoneId;
    private String adsUrl;
    private String downloadUrl;
    private transient NativeADDataRef nativeADDataRef;

    public int getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getDes() {
        return des;
    }

    public int getFrom() {
        return from;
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

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }
}
