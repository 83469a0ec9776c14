package com.alnelin.movie.bean;

/**
 * One episode of a video; remark marks an episode with a note.
 */
public class EpisodeInfo {
    private int index;
    private String title;
    private boolean remark;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRemark() {
        return remark;
    }
}
