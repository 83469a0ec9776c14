/*
 * Passes an ImgSetResult from an RxJava stream to a BaseArticleActivity. It stores the result in
 * imgSetResult and calls tryFinishLoading. On error it calls updatePageView and reports the error.
 */
package com.alnelin.movie.ui;

import com.alnelin.ErrorReporter;
import com.alnelin.movie.bean.ImgSetResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ImgSetObserver implements Observer<Object> {

    final BaseArticleActivity activity;

    ImgSetObserver(BaseArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onImgSetLoaded((ImgSetResult) o);
    }

    public void onImgSetLoaded(ImgSetResult result) {
        // The result is stored before tryFinishLoading so that call can see it.
        activity.imgSetResult = result;
        activity.tryFinishLoading();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        activity.updatePageView();
        ErrorReporter.report(e);
    }

}
