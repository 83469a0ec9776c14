/*
 * Starts a video parse for a WebJsBridge, returning early when ensureNotParsing returns true.
 * Otherwise it records an analytics event with the page title and video url and creates the API
 * service on the bridge. The parse request runs on the io scheduler, and the result is delivered
 * on the main thread to a ParseResultObserver.
 */
package com.alnelin.movie.web;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory;
import com.alnelin.VideoApiService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class VideoParseTask implements Runnable {
    final WebJsBridge owner;
    final String videoUrl;
    final String parserName;
    final String fallbackUrl;

    VideoParseTask(WebJsBridge owner, String videoUrl, String parserName, String fallbackUrl) {
        this.owner = owner;
        this.videoUrl = videoUrl;
        this.parserName = parserName;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void run() {
        if (owner.ensureNotParsing()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("video_info", owner.webView.getTitle() + ":" + videoUrl);
        MobclickAgent.onEvent(owner.activity, "open_native_video", map);
        // The service is stored on the bridge, replacing any earlier one, each time the task runs.
        owner.apiService = ServiceFactory.create(VideoApiService.class);
        owner.apiService.parseVideo(parserName, videoUrl).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new ParseResultObserver(this));
    }
}
