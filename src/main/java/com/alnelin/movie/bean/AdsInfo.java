package com.alnelin.movie.bean;

/**
 * Settings of one ad slot from the control config: from picks the ad source (0/1 own ad server
 * with pid, 2 GDT with gdtID, 4 Baidu with baiduID ...), location orders slots, style picks the layout.
 */
public class AdsInfo {
    private int from;
    private int pid;
    private int location;
    private int style;
    private int showTime;
    private String gdtID;
    private String baiduID;
    private String id360;
    private String adomobID;

    public int getFrom() {
        return from;
    }

    public int getPid() {
        return pid;
    }

    public int getLocation() {
        return location;
    }

    public int getStyle() {
        return style;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getGdtID() {
        return gdtID;
    }

    public String getBaiduID() {
        return baiduID;
    }

    public String getId360() {
        return id360;
    }

    public String getAdomobID() {
        return adomobID;
    }
}
