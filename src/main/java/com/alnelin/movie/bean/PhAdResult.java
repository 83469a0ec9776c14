/*
 * Ads sit two levels down, reached as getData().getAds(); each getter returns what was stored,
 * possibly null, so check both steps.
 */
package com.alnelin.movie.bean;

import java.util.List;

/**
 * Answer of the ad server (code 1 = ads found).
 */
public class PhAdResult {
    private int code;
    private DataInfo data;

    public int getCode() {
        return code;
    }

    public DataInfo getData() {
        return data;
    }

    public static class DataInfo {
        private List<AdInfo> ads;

        public List<AdInfo> getAds() {
            return ads;
        }
    }
}
