/*
 * Holds one listed video. Every video field has only a getter. The five ad fields (adsGp,
 * adsImgId, adsImgUrl, adsUrl, downloadUrl) also have setters, so an ad item of a received list
 * can be filled once its ad loads. It shares its name with com.alnelin.movie.db.bean.VideoInfo,
 * which has a different field set, so the import decides which one a caller gets.
 */
package com.alnelin.movie.bean;

/**
 * A video as listed by the detail, ranking and "guess you like" answers. lock: the video opens only
 * from the watch list; on_off: show the notice. An ad item of a list carries the ad source in from
 * and the loaded ad in the ads fields.
 */
public class VideoInfo {
    private int id;
    private String title;
    private String type;
    private String index;
    private String pic;
    private String vPic;
    private String clarity;
    private String grade;
    private String des;
    private String description;
    private String actor;
    private String country;
    private String notice;
    private String nextRefreshTime;
    private String qkid;
    /**
     * lock and on_off read false, and from reads 0, whenever the answer leaves them out.
     */
    private boolean lock;
    private boolean on_off;
    private int from;
    private String adsGp;
    private int adsImgId;
    private String adsImgUrl;
    private String adsUrl;
    private String downloadUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIndex() {
        return index;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The lower-case v follows the field name vPic, so bean tools that derive names from getters
     * still see the property as vPic.
     */
    public String getvPic() {
        return vPic;
    }

    public String getClarity() {
        return clarity;
    }

    public String getGrade() {
        return grade;
    }

    public String getDes() {
        return des;
    }

    public String getDescription() {
        return description;
    }

    public String getActor() {
        return actor;
    }

    public String getCountry() {
        return country;
    }

    public String getNotice() {
        return notice;
    }

    public String getNextRefreshTime() {
        return nextRefreshTime;
    }

    public String getQkid() {
        return qkid;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isOn_off() {
        return on_off;
    }

    public int getFrom() {
        return from;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The ad setters are the only way this object changes after it is received. Each overwrites
     * whatever the answer carried for that field.
     */
    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
