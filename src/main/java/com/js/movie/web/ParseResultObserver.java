/*
 * Receives the parse result started by OpenNativeVideoTask. Every outcome first calls
 * owner.cancelParsing(), so another parse can begin. On a stream error, a null result or a
 * non-zero status, it logs an analytics event and runs callbackJs in the WebView if that string is
 * non-empty. On success the callback is attached to the result and playback is attempted, and the
 * callback still runs when playMovie reports it was not handled.
 */
package com.js.movie.web;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

class ParseResultObserver implements Observer<MovieResult> {
    final OpenNativeVideoTask task;

    ParseResultObserver(final OpenNativeVideoTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MovieResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        task.owner.cancelParsing();
        WebJsBridge.logger.error(e);

        Map<String, String> umengParams = new HashMap<>();
        umengParams.put("video_info", task.owner.webView.getTitle() + ":" + task.videoUrl);
        MobclickAgent.onEvent(task.owner.activity, "parser_video_error", umengParams);

        if (!StringUtil.isEmpty(task.callbackJs)) {
            task.owner.webView.loadUrl(task.callbackJs);
        }
    }

    @Override
    public void onComplete() {
        WebJsBridge.logger.debug("onCompleted");
    }

    public void handleResult(MovieResult movieResult) {
        task.owner.cancelParsing();
        // Status 0 means success. For example, a result with status 1 takes this branch even if it
        // carries a title.
        if (movieResult == null || movieResult.getStatus() != 0) {
            Map<String, String> umengParams = new HashMap<>();
            // The event value is the message title, or an empty string when there is no result or
            // message, followed by ":" and the video URL. For example, a null result gives ":"
            // plus the URL.
            umengParams.put("video_info", (movieResult == null || movieResult.getMsg() == null ? "" : movieResult.getMsg().getTitle()) + ":" + task.videoUrl);
            MobclickAgent.onEvent(task.owner.activity, "parser_video_next_error", umengParams);

            if (!StringUtil.isEmpty(task.callbackJs)) {
                task.owner.webView.loadUrl(task.callbackJs);
            }
        } else {
            MobclickAgent.onEvent(task.owner.activity, "parser_video_next_success");
            // Attaching the callback lets the player side run it later. The check below covers the
            // case where playback never starts.
            movieResult.setCallbackJs(task.callbackJs);
            boolean handled = task.owner.playMovie(movieResult, true);
            if (!handled && !StringUtil.isEmpty(task.callbackJs)) {
                task.owner.webView.loadUrl(task.callbackJs);
            }
        }
    }
}
