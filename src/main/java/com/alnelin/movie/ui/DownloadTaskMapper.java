/*
 * Turns a MovieResult into a started download and returns the download URL as the stream's next
 * value. apply takes the result's priority download URL, or, if that is empty, the URL of the
 * movie info the activity picks. It builds a DownloadVideoInfo and saves it with DownLoadHelp. It
 * then starts an M3U8 or a plain download, based on DownloadNetworkChecker, and attaches a
 * DownloadProgressListener. A null result returns null. An empty URL is returned as is, and
 * nothing is saved or started.
 */
package com.alnelin.movie.ui;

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

import java.util.List;
import java.util.Map;

class DownloadTaskMapper implements Function<MovieResult, String> {

    final VideoCacheActivity activity;
    final String episode;
    final String videoId;

    DownloadTaskMapper(VideoCacheActivity activity, String episode, String videoId) {
        this.activity = activity;
        this.episode = episode;
        this.videoId = videoId;
    }

    @Override
    public String apply(@NonNull MovieResult result) {
        String downloadUrl = null;
        if (result != null) {
            MovieResult.MsgInfo detail = result.getMsg();
            String title = detail.getTitle();
            // pickMovieInfo is called even when a priority URL exists, because its header map is
            // still used below. Its result must not be null here.
            MovieResult.MovieInfo movieInfo = activity.pickMovieInfo(detail);
            downloadUrl = detail.getPriority_down();
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = movieInfo.getUrl();
            }
            Map<String, String> header = movieInfo.getHeader();

            String poster = detail.getPic();
            String type = detail.getType();
            String video_type = detail.getVideo_type();
            String qkid = detail.getQkid();
            List<Integer> channels = detail.getActivefrom();

            if (!TextUtils.isEmpty(downloadUrl)) {
                DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
                downloadVideoInfo.setTitle(title);
                downloadVideoInfo.setFileUrl(downloadUrl);
                downloadVideoInfo.setPicUrl(poster);
                downloadVideoInfo.setEpisode(episode);
                downloadVideoInfo.setVideoId(videoId);
                downloadVideoInfo.setType(type);
                downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
                downloadVideoInfo.setDownloadState(5);
                downloadVideoInfo.setCurrentChannelIdx(-1);
                downloadVideoInfo.setChannels(channels);
                downloadVideoInfo.setVideo_type(video_type);
                downloadVideoInfo.setQkid(qkid);
                // Headers are kept both as a JSON string and as a map. A null or empty map leaves
                // both unset.
                if (header != null && header.size() > 0) {
                    Gson gson = new Gson();
                    downloadVideoInfo.setStrHeader(gson.toJson(header));
                    downloadVideoInfo.setHeader(header);
                }

                // The record is saved before any start call, so it exists even if starting fails
                // below.
                DownLoadHelp.HELP.add(downloadVideoInfo);
                // startAttempted separates two kinds of failure. If the M3U8 check throws, the
                // catch falls back to startDownload. Once a download call has been reached, a
                // failure is only reported.
                boolean startAttempted = false;
                try {
                    boolean isM3u8 = DownloadNetworkChecker.isM3u8(activity.appContext, downloadUrl);
                    startAttempted = true;
                    if (isM3u8) {
                        VideoDownloadManager.getInstance().downloadM3u8(downloadVideoInfo);
                    } else {
                        VideoDownloadManager.getInstance().startDownload(downloadVideoInfo);
                    }
                    boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
                    // isM3u8 becomes the listener's resumable flag, keyed by the download URL.
                    // Losing Wi-Fi then stops an M3U8 task and pauses any other download.
                    VideoDownloadManager.getInstance().addListener(downloadUrl, new DownloadProgressListener(this, noWifiDown, isM3u8, downloadVideoInfo));
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    if (!startAttempted) {
                        VideoDownloadManager.getInstance().startDownload(downloadVideoInfo);
                    }
                }
            }
        }

        return downloadUrl;
    }
}
