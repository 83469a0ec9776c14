/*
 * A plain mutable record of one watch-history row. Every field has a getter and setter, so its
 * state is whatever the caller last set. Nothing here checks that url agrees with video_id and
 * index.
 */
package com.alnelin.movie.db.bean;

/**
 * A row of the watch history, keyed by url ("videoId&episode"): title, picture, episode, type, the
 * time it was saved, the position reached (p_index) and the length (total), both in ms.
 */
public class HVideoBean {
    /**
     * The url key joins videoId and episode with &. For example, video 42 episode 3 gives "42&3",
     * so each episode has its own row and saving the same pair again reuses that key.
     */
    private String url;
    private String video_id;
    private String tittle;
    private String pic;
    private String index;
    private String type;
    private long time;
    /**
     * p_index and total are int milliseconds, so they hold up to 2147483647 ms. For example,
     * p_index 600000 with total 2400000 is 10 minutes into a 40-minute video.
     */
    private int p_index;
    private int total;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getP_index() {
        return p_index;
    }

    public void setP_index(int p_index) {
        this.p_index = p_index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
