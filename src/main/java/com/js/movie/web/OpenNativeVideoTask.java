/*
 * Starts server-side parsing of a page's video when no parse is already reported in progress by
 * owner.checkParsing(). It records an analytics event with the page title and video URL. It then
 * creates a MovieService, stores it in owner.downloadService, and calls parseVideo on the IO
 * scheduler. Results are delivered on the main thread to a ParseResultObserver that reads this
 * task's fields.
 */
package com.js.movie.web;

import com.alnelin.IoScheduler;
import com.alnelin.MainScheduler;
import com.alnelin.ServiceFactory2;
import com.alnelin.MovieService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class OpenNativeVideoTask implements Runnable {
    final WebJsBridge owner;
    final String callbackJs;
    final String parseUrl;
    final String videoUrl;

    OpenNativeVideoTask(final WebJsBridge owner, final String videoUrl, final String parseUrl, final String callbackJs) {
        this.owner = owner;
        this.videoUrl = videoUrl;
        this.parseUrl = parseUrl;
        this.callbackJs = callbackJs;
    }

    @Override
    public void run() {
        if (!owner.checkParsing()) {
            Map<String, String> umengParams = new HashMap<>();
            umengParams.put("video_info", owner.webView.getTitle() + ":" + videoUrl);
            MobclickAgent.onEvent(owner.activity, "open_native_video", umengParams);

            owner.downloadService = ServiceFactory2.create(MovieService.class);
            // The observer gets this task rather than copies of its fields, so it can reach owner,
            // videoUrl and callbackJs.
            owner.downloadService.parseVideo(parseUrl, videoUrl).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new ParseResultObserver(this));
        }
    }
}
