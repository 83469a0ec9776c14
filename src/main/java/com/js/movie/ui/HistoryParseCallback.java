/*
 * Rx observer for a history entry's parse request: it hides loading, copies the saved duration
 * onto the result's message as its last duration and asks the history activity to play it. A
 * failure toast appears when playResult returns false or when the request errors.
 */
package com.js.movie.ui;

import com.js.movie.bean.MovieResult;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class HistoryParseCallback implements Observer<MovieResult> {
   final VideoHistoryActivity activity;
   /**
    * Playback position carried into the parsed result before it is played.
    */
   final int duration;

   HistoryParseCallback(VideoHistoryActivity activity, int duration) {
      this.activity = activity;
      this.duration = duration;
   }

   @Override
   public void onNext(MovieResult movieResult) {
      onMovieResult(movieResult);
   }

   public void onMovieResult(MovieResult result) {
      activity.dismissLoading();
      // A null result skips the duration stamp but is still passed to playResult.
      if (result != null) {
         result.getMsg().setLastDuration(duration);
      }
      if (!activity.playResult(result)) {
         ToastUtil.show(activity.appContext, "解析地址失败");
      }
   }

   @Override
   public void onError(Throwable throwable) {
      activity.dismissLoading();
      ToastUtil.show(activity.appContext, "解析地址失败");
   }

   @Override
   public void onComplete() {

   }

   @Override
   public void onSubscribe(Disposable disposable) {

   }
}
