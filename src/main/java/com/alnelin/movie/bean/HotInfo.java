package com.alnelin.movie.bean;

/**
 * The "fun" entry of the video page: its link, icon, the delay before it shows (seconds) and
 * whether the Taobao page is open (1).
 */
public class HotInfo {
    private String url;
    private String fun_icon;
    private int count_down;
    private int is_taobao_open;

    public String getUrl() {
        return url;
    }

    public String getFun_icon() {
        return fun_icon;
    }

    public int getCount_down() {
        return count_down;
    }

    public int getIs_taobao_open() {
        return is_taobao_open;
    }
}
