package com.alnelin.movie.bean;

import java.util.List;

/**
 * The "guess you like" videos (code 1 = ok).
 */
public class LikeResult {
    private int code;
    private List<VideoInfo> videos;

    public int getCode() {
        return code;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
