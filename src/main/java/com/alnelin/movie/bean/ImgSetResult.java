/*
 * Pairs one image set with its related feed items; data alone has a setter, so the image set can
 * be swapped after creation.
 */
package com.alnelin.movie.bean;

import java.util.List;

/**
 * An image set with its related items.
 */
public class ImgSetResult {
    private int code;
    private ImgSetInfo data;
    private List<ItemInfo> relation;

    public int getCode() {
        return code;
    }

    public ImgSetInfo getData() {
        return data;
    }

    public void setData(ImgSetInfo data) {
        this.data = data;
    }

    public List<ItemInfo> getRelation() {
        return relation;
    }
}
