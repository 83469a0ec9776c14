/*
 * Shows the converted subject item list on the subject screen. A non-empty list reveals the
 * content, sets the title from the topic when one is known, and hands the list to the adapter.
 */
package com.alnelin.movie.ui;

import com.alnelin.movie.bean.subject.SjVideo;
import com.alnelin.movie.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SubjectDetailObserver implements Observer {
  final SubjectDetailActivity activity;

  SubjectDetailObserver(SubjectDetailActivity ac) {
    this.activity = ac;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onNext(Object pts) {
    this.handleSubjectVideos((List<SjVideo>) pts);
  }

  @Override
  public void onError(Throwable e) {
    // Any error shows a toast saying data failed to load and to tap to retry.
    ToastUtils.showToast(this.activity.getBaseContext(),"数据加载错误，点击重试");
  }

  @Override
  public void onComplete() {
  }

  public void handleSubjectVideos(List<SjVideo> data) {
    // A null or empty list leaves the screen as it is.
    if (data != null && data.size() > 0) {
      this.activity.showContent();
      if (this.activity.topic != null) {
        this.activity.mTitle.setText(this.activity.topic.getTitle());
      }
      if (this.activity.adapter != null) {
        this.activity.adapter.setData(data);
      }
    }
  }
}
