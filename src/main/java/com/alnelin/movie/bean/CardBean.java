package com.alnelin.movie.bean;

import com.alnelin.movie.db.bean.BoxInfo;

import java.util.List;

/**
 * The boxes of a recommendation card (status 1 = nothing new since last_ts).
 */
public class CardBean {
    private int status;
    private long last_ts;
    private List<BoxInfo> boxes;

    public int getStatus() {
        return status;
    }

    public long getLast_ts() {
        return last_ts;
    }

    public List<BoxInfo> getBoxes() {
        return boxes;
    }
}
