/*
 * Read-only channel list. cars holds CBean items and stays null when the answer leaves it out.
 */
package com.alnelin.movie.bean.channel;

import java.util.List;

/**
 * The channels (status 0 = ok).
 */
public class CResult {
    private int status;
    private List<CBean> cars;

    public int getStatus() {
        return status;
    }

    public List<CBean> getCars() {
        return cars;
    }
}
