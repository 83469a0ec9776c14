/*
 * Turns a fetched movie result into a stored download record, starts the download and returns the
 * chosen stream URL to the chain built by WebJsBridge.startDownload. It runs as a map step
 * upstream of observeOn, so it runs on the IO scheduler. WebJsBridge.selectQuality picks the
 * stream, DownLoadHelp stores the record before downloading begins, and a DownloadCompleteListener
 * is registered under the URL to react when the connection is lost.
 */
package com.js.movie.web;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.js.movie.AppContext;
import com.js.movie.bean.MovieResult;
import com.js.movie.db.bean.DownloadVideoInfo;
import com.js.movie.db.help.DownLoadHelp;
import com.js.movie.download.DownloadManager3;
import com.alnelin.DownloadNetworkChecker;
import com.alnelin.ErrorReporter;
import com.alnelin.Mapper;

import io.reactivex.annotations.NonNull;

import java.util.Map;

final class MovieToDownloadMapper implements Mapper<MovieResult, String> {
    final WebJsBridge bridge;
    final String episode;
    final String videoId;

    MovieToDownloadMapper(WebJsBridge bridge, String episode, String videoId) {
        this.bridge = bridge;
        this.episode = episode;
        this.videoId = videoId;
    }

    @Override
    public String apply(@NonNull MovieResult result) {
        String url = null;
        // A null result yields null, and an empty URL is returned as it is, with nothing stored or
        // started.
        if (result == null) return null;
        MovieResult.MsgInfo msgInfo = result.getMsg();
        String mVideoName = msgInfo.getTitle();
        MovieResult.MovieInfo movieInfo = bridge.selectQuality(msgInfo);
        url = movieInfo.getUrl();
        Map<String, String> header = movieInfo.getHeader();
        String mUrl = url;
        String mPosterUrl = msgInfo.getPic();
        if (!TextUtils.isEmpty(mUrl)) {
            // 下载信息写入数据库
            DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
            downloadVideoInfo.setTitle(mVideoName);
            downloadVideoInfo.setFileUrl(mUrl);
            downloadVideoInfo.setPicUrl(mPosterUrl);
            downloadVideoInfo.setEpisode(episode);
            downloadVideoInfo.setVideoId(videoId);
            downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
            downloadVideoInfo.setDownloadState(5);

            // Headers are kept both as a JSON string and as the map itself; a null or empty map
            // leaves both unset.
            if (header != null && header.size() > 0) {
                Gson gson = new Gson();
                String strHeader = gson.toJson(header);
                downloadVideoInfo.setStrHeader(strHeader);
                downloadVideoInfo.setHeader(header);
            }

            // 放入下载队列
            DownLoadHelp.HELP.add(downloadVideoInfo);

            // Becomes true only after the setting and the m3u8 check have succeeded. If either of
            // those throws, the catch still starts a plain download; if the start itself or the
            // listener registration throws, the download is not started again.
            boolean startAttempted = false;
            try {
                // Defaults to false when the setting was never saved.
                boolean isWifiDown = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                boolean isM3u8 = DownloadNetworkChecker.isM3u8(bridge.activity, mUrl);
                startAttempted = true;
                if (isM3u8) {
                    DownloadManager3.getInstance().downloadM3u8(downloadVideoInfo);
                } else {
                    DownloadManager3.getInstance().startDownload(downloadVideoInfo);
                }
                // The listener is keyed by the download URL; isM3u8 becomes its cached flag.
                DownloadManager3.getInstance().addDownLoadListener(mUrl, new DownloadCompleteListener(this,isWifiDown,isM3u8,downloadVideoInfo));
            } catch (Exception e) {
                ErrorReporter.report(e);
                if (!startAttempted) {
                    DownloadManager3.getInstance().startDownload(downloadVideoInfo);
                }
            }
        }

        return url;

    }
}
