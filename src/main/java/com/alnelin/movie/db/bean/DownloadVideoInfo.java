package com.alnelin.movie.db.bean;

import java.util.List;
import java.util.Map;

/**
 * A row of the download table, keyed by fileUrl (the url being downloaded).
 * downloadState: 1 paused, 2 failed, 3 done, 5 waiting. current/count are bytes, or for HLS downloads
 * current is the progress in hundredths of a percent. channels are the play sources to switch to on
 * failure, currentChannelIdx the one in use (-1 = the first url), loadSupeDown whether the stable
 * download link was already tried. header is strHeader parsed; select is the list's selection mark.
 */
public class DownloadVideoInfo {
    private String fileUrl;
    private String videoId;
    private String title;
    private String episode;
    private String picUrl;
    private String type;
    private String video_type;
    private String qkid;
    private String filePath;
    private String strHeader;
    private int downloadState;
    private long downloadDate;
    private long current;
    private long count;
    private boolean hls;
    private boolean loadSupeDown;
    private List<Integer> channels;
    private int currentChannelIdx;
    private transient Map<String, String> header;
    private transient boolean select;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getQkid() {
        return qkid;
    }

    public void setQkid(String qkid) {
        this.qkid = qkid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStrHeader() {
        return strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean isHls() {
        return hls;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public boolean isLoadSupeDown() {
        return loadSupeDown;
    }

    public void setLoadSupeDown(boolean loadSupeDown) {
        this.loadSupeDown = loadSupeDown;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public int getCurrentChannelIdx() {
        return currentChannelIdx;
    }

    public void setCurrentChannelIdx(int currentChannelIdx) {
        this.currentChannelIdx = currentChannelIdx;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The episode; the download rows keep the episode under one name only.
     */
    public String getIndex() {
        return episode;
    }

    /**
     * Same as {@link #getVideoId()}: the cache rows of {@code DownLoadHelp.loadCache} read it under
     * this name.
     */
    public String getVideo_id() {
        return videoId;
    }

    /**
     * Same as {@link #getPicUrl()}.
     */
    public String getPic_url() {
        return picUrl;
    }

    public boolean getHls() {
        return hls;
    }
}
