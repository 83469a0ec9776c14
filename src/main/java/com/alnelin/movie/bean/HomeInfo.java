/*
 * Two lists come with each page, data and position_data, both of ItemInfo, read-only here and null
 * unless filled.
 */
package com.alnelin.movie.bean;

import java.util.List;

/**
 * One page of the feed (code 1 = ok).
 */
public class HomeInfo {
    private int code;
    private List<ItemInfo> data;
    private List<ItemInfo> position_data;

    public int getCode() {
        return code;
    }

    public List<ItemInfo> getData() {
        return data;
    }

    public List<ItemInfo> getPosition_data() {
        return position_data;
    }
}
