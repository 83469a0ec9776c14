/*
 * Shows the video-parse failure toast for LiveVideoObserver's error path, using the fragment's
 * activity; the observer posts it to the UI thread.
 */
package com.js.movie.ui.fragment;

import com.js.movie.util.ToastUtil;

class ParseFailedToastRunnable implements Runnable {
    final LiveVideoObserver parent;

    ParseFailedToastRunnable(LiveVideoObserver liveVideoObserver) {
        this.parent = liveVideoObserver;
    }

    @Override
    public void run() {
        ToastUtil.show(this.parent.holder.adapter.fragment.getActivity(), "视频解析失败");
    }
}
