package com.alnelin.movie.ui.fragment;

import com.alnelin.movie.util.ToastUtils;

/**
 * Runnable that LiveVideoObserver posts when a reply is null or its code is not 1; it shows the
 * same parse-failure toast as the error path.
 */
class ParseErrorToastRunnable implements Runnable {
    final LiveVideoObserver observer;

    ParseErrorToastRunnable(LiveVideoObserver liveVideoObserver) {
        this.observer = liveVideoObserver;
    }

    @Override
    public void run() {
        // The activity is read at run time, on the UI thread where the runnable was posted.
        ToastUtils.showToast(observer.holder.adapter.fragment.getActivity(), "视频解析失败");
    }
}
