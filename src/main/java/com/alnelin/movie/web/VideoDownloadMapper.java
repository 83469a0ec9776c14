/*
 * Turns the play info fetched by startDownload into a started download. It picks a quality, then
 * builds and stores a download record. It starts the download on the path the URL calls for and
 * registers a VideoDownloadListener under the play URL. The play URL it returns is what
 * DownloadObserver receives.
 */
package com.alnelin.movie.web;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import io.reactivex.functions.Function;
import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.db.bean.DownloadVideoInfo;
import com.alnelin.movie.db.help.DownLoadHelp;
import com.alnelin.movie.download.VideoDownloadManager;

import io.reactivex.annotations.NonNull;

import java.util.Map;

class VideoDownloadMapper implements Function<MovieResult, String> {
    final WebJsBridge bridge;
    final String episode,videoId;

    VideoDownloadMapper(WebJsBridge bridge, String episode, String videoId) {
        this.bridge = bridge;
        this.episode = episode;
        this.videoId = videoId;
    }

    @Override
    public String apply(@NonNull MovieResult result) {
        if (result == null) {
            return null;
        }

        // msg and the chosen quality must be non-null; selectQuality returns null when no quality
        // exists.
        MovieResult.MsgInfo msg = result.getMsg();
        String title = msg.getTitle();
        MovieResult.MovieInfo info = bridge.selectQuality(msg);

        String playUrl = info.getUrl();
        Map<String, String> header = info.getHeader();
        String picUrl = msg.getPic();
        // With an empty URL nothing is stored or started, and the empty URL is still returned.
        if (!TextUtils.isEmpty(playUrl)) {
            final DownloadVideoInfo videoInfo = new DownloadVideoInfo();
            videoInfo.setTitle(title);
            videoInfo.setFileUrl(playUrl);
            videoInfo.setPicUrl(picUrl);
            videoInfo.setEpisode(episode);
            videoInfo.setVideoId(videoId);
            videoInfo.setDownloadDate(System.currentTimeMillis());
            videoInfo.setDownloadState(5);
            // Headers are kept both as JSON for storage and as the map itself.
            if (header != null && header.size() > 0) {
                Gson gson = new Gson();
                videoInfo.setStrHeader(gson.toJson(header));
                videoInfo.setHeader(header);
            }
            // Stored before starting, so a later startDownload for the same id and episode finds
            // it and refuses a duplicate.
            DownLoadHelp.HELP.add(videoInfo);
            boolean startAttempted = false;
            try {
                boolean okWifiNotDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
                boolean mobile = DownloadNetworkChecker.isM3u8(bridge.activity, playUrl);
                // Set before the first start call. An exception from reading the setting or from
                // the M3u8 check falls back to a plain start. One thrown by the start itself or by
                // addListener is only reported, so this method never starts a download twice.
                startAttempted = true;
                if (mobile) {
                    VideoDownloadManager.getInstance().downloadM3u8(videoInfo);
                } else {
                    VideoDownloadManager.getInstance().startDownload(videoInfo);
                }
                VideoDownloadManager.getInstance().addListener(playUrl,
                        new VideoDownloadListener(this, okWifiNotDown, mobile, videoInfo));
            } catch (Exception e) {
                ErrorReporter.report(e);
                if (!startAttempted) {
                    VideoDownloadManager.getInstance().startDownload(videoInfo);
                }
            }
        }
        return playUrl;
    }
}
