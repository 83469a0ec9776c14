/*
 * Handles the result of parsing an episode's play address for VideoDesActivity. A usable result
 * goes to playMovie. A stream error, a null or non-zero-status result, or a false return from
 * playMovie each fall back to openWebPlayer with the video id and episode index. Each outcome
 * sends a MobclickAgent event, and the loading indicator is hidden before any fallback.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.MovieResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ParseResultObserver implements Observer<MovieResult> {

    final VideoDesActivity activity;

    ParseResultObserver(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleParseResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {
        activity.LOG.logException(e);
        activity.hideLoading();
        HashMap hashMap = new HashMap();
        // Payload has the form title:index, e.g. a title "Movie" at episode 3 gives "Movie:3".
        hashMap.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeIndex);
        MobclickAgent.onEvent(activity.activity, "parser_video_error", hashMap);
        activity.openWebPlayer("" + activity.videoId, "" + activity.episodeIndex);
    }

    @Override
    public void onComplete() {
        activity.LOG.debug("onCompleted");
    }

    public void handleParseResult(MovieResult movieResult) {
        // Returns early once the activity is destroyed, so no views, analytics or players are
        // touched on a finished screen.
        if (activity.isDestroyed()) {
            return;
        }
        activity.hideLoading();
        // A null result and any status other than 0 both count as failure here.
        if (movieResult == null || movieResult.getStatus() != 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeIndex);
            MobclickAgent.onEvent(activity.activity, "parser_video_next_error", hashMap);
            activity.openWebPlayer("" + activity.videoId, "" + activity.episodeIndex);
            return;
        }
        MobclickAgent.onEvent(activity.activity, "parser_video_next_success");
        if (!activity.playMovie(movieResult, true)) {
            activity.openWebPlayer("" + activity.videoId, "" + activity.episodeIndex);
        }
    }
}
