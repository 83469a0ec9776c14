/*
 * Handles the video detail response for VideoDesActivity. A stream error, or a null,
 * non-zero-status or video-less result, shows the data error text and makes the loading area
 * clickable. On success it stops the loading animation, hides the loading area, loads the activity
 * picture and applies the details. Load time is reported first when a start time was given.
 */
package com.alnelin.movie.ui;

import android.view.View;

import com.alnelin.ErrorReporter;
import com.alnelin.R;
import com.alnelin.StatisticsReporter;
import com.alnelin.movie.bean.VideoDesResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoDesObserver implements Observer<VideoDesResult> {
    final VideoDesActivity activity;
    final long startTime;

    VideoDesObserver(VideoDesActivity videoDesActivity, long j) {
        this.activity = videoDesActivity;
        this.startTime = j;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VideoDesResult videoDesResult) {
        handleVideoDes(videoDesResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
        activity.mLLLoading.setClickable(true);
    }

    @Override
    public void onComplete() {
    }

    public void handleVideoDes(VideoDesResult videoDesResult) {
        // No timing report or view change happens after the activity is destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        // A start time of 0 or 1 skips the report. For example, a start 1500 ms before the result
        // is reported as 1.5 seconds, with 2 as the first argument.
        if (this.startTime > 1) {
            StatisticsReporter.getInstance().reportLoadTime(2, ((float) (System.currentTimeMillis() - this.startTime)) / 1000.0f);
        }
        if (videoDesResult == null || videoDesResult.getStatus() != 0 || videoDesResult.getCurrentVideo() == null) {
            activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
            activity.mLLLoading.setClickable(true);
            return;
        }
        // The loading animation is stopped only on success; on failure it keeps running behind the
        // error text.
        activity.loadingAnimation.stop();
        activity.mLLLoading.setVisibility(View.GONE);
        activity.loadActivityPic();
        activity.applyVideoDetail(videoDesResult);
    }
}
