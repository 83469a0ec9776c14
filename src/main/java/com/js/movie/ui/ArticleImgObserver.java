/*
 * Receives the image-set result for a BaseArticleActivity. A value is stored on the activity,
 * which is then told loading is complete. On failure the activity is still told its data is ready,
 * and the throwable is reported.
 */
package com.js.movie.ui;

import com.js.movie.bean.ImgSetResult;
import com.alnelin.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ArticleImgObserver implements Observer<ImgSetResult> {
  private final BaseArticleActivity activity;

  ArticleImgObserver(BaseArticleActivity activity){this.activity=activity;}

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(ImgSetResult imgSetResult) {
    onResult(imgSetResult);
  }

  public void onResult(ImgSetResult imgSetResult) {
    activity.imgSetResult = imgSetResult;
    activity.onLoadComplete();
  }

  @Override public void onError(Throwable e) {
    // The activity is notified on failure too, before the error is reported.
    activity.notifyDataReady();
    ErrorReporter.report(e);
  }

  @Override public void onComplete() {

  }
}
