package com.alnelin.movie.bean;

import java.util.List;

/**
 * One page of a ranking (status 0 = ok, 1 = no more).
 */
public class RankVideosResult {
    private int status;
    private List<VideoInfo> videos;

    public int getStatus() {
        return status;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
