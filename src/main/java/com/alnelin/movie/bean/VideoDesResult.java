/*
 * Groups the detail page answer: the current video, its episodes, three related video lists and
 * recommended apps. List fields stay null when the answer leaves them out. VideoInfo here is the
 * bean package type, not the db.bean class of the same name.
 */
package com.alnelin.movie.bean;

import java.util.List;

/**
 * Detail page of a video (status 0 = ok).
 */
public class VideoDesResult {
    private int status;
    private VideoInfo currentVideo;
    private List<EpisodeInfo> episodeInfos;
    private List<VideoInfo> recommendVideos;
    private List<VideoInfo> syncVideos;
    private List<VideoInfo> publicVideos;
    private List<RecommendAppsInfo> recommendApps;

    public int getStatus() {
        return status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public List<EpisodeInfo> getEpisodeInfos() {
        return episodeInfos;
    }

    public List<VideoInfo> getRecommendVideos() {
        return recommendVideos;
    }

    public List<VideoInfo> getSyncVideos() {
        return syncVideos;
    }

    public List<VideoInfo> getPublicVideos() {
        return publicVideos;
    }

    public List<RecommendAppsInfo> getRecommendApps() {
        return recommendApps;
    }
}
