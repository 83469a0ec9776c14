/*
 * Rx observer for the video detail request. On a result it reports the load time when a start time
 * was given, then either stops the loading animation, hides the loading layout and shows the
 * detail, or, for a null, non-zero-status or video-less result, shows the data-error text and
 * makes the loading layout clickable. Request errors are reported and get the same error display.
 */
package com.js.movie.ui;

import android.view.View;

import com.js.movie.R;
import com.js.movie.bean.VideoDesResult;
import com.alnelin.ErrorReporter;
import com.alnelin.ExtendedStatsReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class VideoDetailCallback implements Observer<VideoDesResult> {
   final VideoDesActivity activity;
   final long startTime;

   VideoDetailCallback(VideoDesActivity activity, long startTime) {
      this.activity = activity;
      this.startTime = startTime;
   }

   @Override
   public void onNext(VideoDesResult videoDesResult) {
      onVideoDesResult(videoDesResult);
   }

   public void onVideoDesResult(VideoDesResult result) {
      // A result arriving after destruction is dropped, so no load time is reported for it either.
      if (activity.isDestroyed()) {
         return;
      }
      // Start times of 1 or less skip the report; otherwise elapsed milliseconds are sent as
      // seconds, so 2500 ms becomes 2.5.
      if (startTime > 1) {
         long endTime = System.currentTimeMillis();
         long duration = endTime - startTime;
         ExtendedStatsReporter.getInstance().reportLoadTime(2, duration / 1000.0f);
      }
      if (result != null && result.getStatus() == 0 && result.getCurrentVideo() != null) {
         // loadActivityPic runs before showVideoDetail, and only on a good result.
         activity.loadingAnim.stop();
         activity.mLLLoading.setVisibility(View.GONE);
         activity.loadActivityPic();
         activity.showVideoDetail(result);
      } else {
         activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
         // The loading layout becomes clickable only on this failure path and in onError.
         activity.mLLLoading.setClickable(true);
      }
   }

   @Override
   public void onError(Throwable throwable) {
      ErrorReporter.report(throwable);
      activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
      activity.mLLLoading.setClickable(true);
   }

   @Override
   public void onComplete() {

   }

   @Override
   public void onSubscribe(Disposable disposable) {

   }
}
