package com.alnelin.movie.bean;

import java.util.List;

/**
 * The tabs of the ranking page (status 0 = ok).
 */
public class RankCardResult {
    private int status;
    private List<WebCardInfo> webCard;

    public int getStatus() {
        return status;
    }

    public List<WebCardInfo> getWebCard() {
        return webCard;
    }
}
