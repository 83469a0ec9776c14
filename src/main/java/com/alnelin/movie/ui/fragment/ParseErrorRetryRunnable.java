/*
 * Runnable that LiveVideoObserver.onError posts to the UI thread; it shows the video parse-failure
 * toast with the fragment's activity.
 */
package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.util.ToastUtils;

class ParseErrorRetryRunnable implements Runnable {
    final LiveVideoObserver observer;

    ParseErrorRetryRunnable(LiveVideoObserver liveVideoObserver) {
        this.observer = liveVideoObserver;
    }

    @Override
    public void run() {
        // The activity is read when the runnable runs, not when it is posted.
        ToastUtils.showToast(this.observer.holder.adapter.fragment.getActivity(), "视频解析失败");
    }
}
