/*
 * Read-only pair of tab id and title, filled only by deserialization.
 */
package com.alnelin.movie.bean;

/**
 * One ranking tab.
 */
public class WebCardInfo {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
