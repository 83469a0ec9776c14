/*
 * Turns a fetched MovieResult into a started download for one episode and returns the URL it used.
 * The URL is the message's priority download link, or else the URL of the movie info picked by
 * VideoCacheActivity.chooseMovieInfo. When a URL exists, a DownloadVideoInfo is filled and saved
 * through DownLoadHelp. It is then started as a direct or an ordinary download, and a
 * DownloadCallback is attached that pauses it off wifi.
 */
package com.js.movie.ui;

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

import java.util.List;
import java.util.Map;

class MovieToDownloadMapper implements Mapper<MovieResult, String> {
  /**
   * Package-private so DownloadCallback can reach the activity's base context.
   */
  final VideoCacheActivity activity;

  private final String episode;

  private final String videoId;

  MovieToDownloadMapper(VideoCacheActivity activity, String episode, String videoId) {
    this.activity = activity;
    this.episode = episode;
    this.videoId = videoId;
  }

  /**
   * Returns null for a null result, and the empty or null link when no URL is found; in both cases
   * nothing is stored or started.
   */
  @Override public String apply(@NonNull MovieResult movieResult) {
    String url = null;
    if (movieResult != null) {
      MovieResult.MsgInfo msg = movieResult.getMsg();
      String title = msg.getTitle();
      MovieResult.MovieInfo movieInfo = activity.chooseMovieInfo(msg);
      url = msg.getPriority_down();
      // Falls back to the chosen movie info's URL only when the priority link is null or empty.
      if (TextUtils.isEmpty(url)) {
        url = movieInfo.getUrl();
      }
      Map<String, String> header = movieInfo.getHeader();
      String picUrl = msg.getPic();
      String type = msg.getType();
      String videoType = msg.getVideo_type();
      String qkid = msg.getQkid();
      List<Integer> channels = msg.getActivefrom();
      if (!TextUtils.isEmpty(url)) {
        DownloadVideoInfo downloadVideo = new DownloadVideoInfo();
        downloadVideo.setTitle(title);
        downloadVideo.setFileUrl(url);
        downloadVideo.setPicUrl(picUrl);
        downloadVideo.setEpisode(episode);
        downloadVideo.setVideoId(videoId);
        downloadVideo.setType(type);
        downloadVideo.setDownloadDate(System.currentTimeMillis());
        // Every new record starts with state 5 and channel index -1.
        downloadVideo.setDownloadState(5);
        downloadVideo.setCurrentChannelIdx(-1);
        downloadVideo.setChannels(channels);
        downloadVideo.setVideo_type(videoType);
        downloadVideo.setQkid(qkid);
        // Headers are stored both as a JSON string and as the map; a null or empty map leaves both
        // unset.
        if (header != null && header.size() > 0) {
          String strHeader = new Gson().toJson(header);
          downloadVideo.setStrHeader(strHeader);
          downloadVideo.setHeader(header);
        }
        DownLoadHelp.HELP.add(downloadVideo);
        try {
          // This check decides which start call is used here and which pause call DownloadCallback
          // uses later.
          boolean isDirectUrl = DownloadNetworkChecker.isDirectUrl(activity.mContext, url);
          if (isDirectUrl) {
            DownloadManager3.getInstance().startDirectDownload(downloadVideo);
          } else {
            DownloadManager3.getInstance().startDownload(downloadVideo);
          }
          boolean noWifiDown = AppContext.getBoolean2("NO_WIFI_DOWN", false);
          // The listener is registered under the URL and gets the mobile-data setting as read at
          // this moment.
          DownloadManager3.getInstance().addListener(url, new DownloadCallback(this, noWifiDown,
              isDirectUrl, downloadVideo));
        } catch (Exception e) {
          ErrorReporter.report(e);
          DownloadManager3.getInstance().startDownload(downloadVideo);
        }
      }
    }
    return url;
  }
}
