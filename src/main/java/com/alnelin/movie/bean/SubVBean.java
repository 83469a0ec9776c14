/*
 * A plain data holder for one watch-list entry; every field has both a getter and a setter, so an
 * entry can be built field by field in code as well as filled all at once.
 */
package com.alnelin.movie.bean;

/**
 * An entry of the watch list ("看单"): video id, title, subtitle, picture, episode, type (1 film,
 * 2 other) and the time it was added.
 */
public class SubVBean {
    private String v_id;
    private String v_title;
    private String v_sbTitle;
    private String v_img;
    /**
     * v_index is a String, so episode labels compare as text: "10" comes before "2".
     */
    private String v_index;
    private int type;
    /**
     * time is a long with no unit fixed here; keep the unit the setting code uses so entries stay
     * comparable.
     */
    private long time;

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_title() {
        return v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_sbTitle() {
        return v_sbTitle;
    }

    public void setV_sbTitle(String v_sbTitle) {
        this.v_sbTitle = v_sbTitle;
    }

    public String getV_img() {
        return v_img;
    }

    public void setV_img(String v_img) {
        this.v_img = v_img;
    }

    public String getV_index() {
        return v_index;
    }

    public void setV_index(String v_index) {
        this.v_index = v_index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
