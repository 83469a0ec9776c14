/*
 * Receives the mapped row list for the subject detail screen: a non-empty list hides the loading
 * view, sets the title from the activity's topic when present and hands the rows to the adapter.
 * An empty or null list leaves the screen unchanged, and a stream error shows a retry toast.
 */
package com.js.movie.ui;

import com.js.movie.bean.subject.SjVideo;
import com.js.movie.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SubjectVideoObserver implements Observer {

    final SubjectDetailActivity activity;

    SubjectVideoObserver(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object sjVideos) {
        this.handleVideos((List) sjVideos);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity.getBaseContext(), "数据加载错误，点击重试");
    }

    @Override
    public void onComplete() {

    }

    public void handleVideos(List<SjVideo> videos) {
        if (videos != null && videos.size() > 0) {
            activity.hideLoading();
            if (activity.topic != null) {
                activity.mTitle.setText(activity.topic.getTitle());
            }
            if (activity.adapter != null) {
                activity.adapter.setData(videos);
            }
        }
    }
}
