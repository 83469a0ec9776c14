/*
 * Rx observer for the detail activity's video parse request. A status-0 result logs a success
 * event and goes to playIfSource; when that returns false, or the result is null or not status 0,
 * or the request errors, the activity opens its web player for the current video id and episode
 * index. Failure events carry the title and episode.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ParseVideoCallback implements Observer<MovieResult> {
   final VideoDesActivity activity;

   ParseVideoCallback(VideoDesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNext(MovieResult movieResult) {
      onMovieResult(movieResult);
   }

   public void onMovieResult(MovieResult result) {
      // Results arriving after the activity is destroyed are dropped before any view or loading
      // state is touched.
      if (activity.isDestroyed()) {
         return;
      }
      activity.dismissLoading();
      if (result != null && result.getStatus() == 0) {
         MobclickAgent.onEvent(activity.activity, "parser_video_next_success");
         if (!activity.playIfSource(result, true)) {
            activity.openWebPlayer("" + activity.videoId, "" + activity.episodeIndex);
         }
      } else {
         HashMap<String, String> params = new HashMap<>();
         // The parameter joins title and episode with a colon; title "Show" at episode 3 gives
         // "Show:3".
         params.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeIndex);
         MobclickAgent.onEvent(activity.activity, "parser_video_next_error", params);
         activity.openWebPlayer(activity.videoId + "", activity.episodeIndex + "");
      }
   }

   @Override
   public void onError(Throwable throwable) {
      // Errors are logged, then take the same web-player fallback as a failed result, under the
      // separate parser_video_error event.
      VideoDesActivity.log.error(throwable);
      activity.dismissLoading();
      HashMap<String, String> params = new HashMap<>();
      params.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeIndex);
      MobclickAgent.onEvent(activity.activity, "parser_video_error", params);
      activity.openWebPlayer(activity.videoId + "", activity.episodeIndex + "");
   }

   @Override
   public void onComplete() {
      VideoDesActivity.log.debug("onCompleted");
   }

   @Override
   public void onSubscribe(Disposable disposable) {}
}
