package com.alnelin.movie.bean;

/**
 * Content ad as parsed from the 360 ad JSON.
 */
public class AD360ContentInfo {
    private String title;
    private String contentimg;

    public String getTitle() {
        return title;
    }

    public String getContentimg() {
        return contentimg;
    }
}
