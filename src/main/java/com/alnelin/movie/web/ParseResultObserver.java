/*
 * Receives the result of a video parse started by a VideoParseTask. It decides whether the parsed
 * video is played natively or the page falls back to the task's fallback url. Every path first
 * dismisses the bridge's loading indicator and records an analytics event. The fallback url is
 * loaded only when it is non-empty.
 */
package com.alnelin.movie.web;

import com.alnelin.movie.bean.MovieResult;
import com.alnelin.movie.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ParseResultObserver implements Observer<MovieResult> {
    final VideoParseTask owner;

    ParseResultObserver(VideoParseTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {
        owner.owner.dismissLoading();
        WebJsBridge.logger.logException(e);
        HashMap<String, String> map = new HashMap<>();
        map.put("video_info", owner.owner.webView.getTitle() + ":" + owner.videoUrl);
        MobclickAgent.onEvent(owner.owner.activity, "parser_video_error", map);

        if (!StringUtils.isEmpty(owner.fallbackUrl)) {
            owner.owner.webView.loadUrl(owner.fallbackUrl);
        }
    }

    @Override
    public void onComplete() {//请求结束
        WebJsBridge.logger.debug("onCompleted");
    }

    public void handleResult(MovieResult result) {
        owner.owner.dismissLoading();
        // A null result or any nonzero status counts as a failed parse. The title part of the
        // event is empty when the result or its msg is null, giving e.g. ":" followed by the video
        // url.
        if (result == null || result.getStatus() != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("video_info", (result == null || result.getMsg() == null ? "" : result.getMsg().getTitle()) + ":" + owner.videoUrl);
            MobclickAgent.onEvent(owner.owner.activity, "parser_video_next_error", map);
            if (!StringUtils.isEmpty(owner.fallbackUrl)) {
                owner.owner.webView.loadUrl(owner.fallbackUrl);
            }
            return;
        }
        MobclickAgent.onEvent(owner.owner.activity, "parser_video_next_success");
        // The fallback url is attached as the callback before the result goes to playResult. A
        // false return from playResult falls back just like a failed parse.
        result.setCallbackJs(owner.fallbackUrl);
        if (owner.owner.playResult(result, true)) {
            return;
        }
        if (!StringUtils.isEmpty(owner.fallbackUrl)) {
            owner.owner.webView.loadUrl(owner.fallbackUrl);
        }
    }
}
