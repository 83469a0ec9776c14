/*
 * Receives the reply to a like-click report. Each emitted item is cast to SampleResult and handed
 * to handleResult, which does nothing with it, and subscription, errors and completion are ignored
 * as well.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class ClickStatSubscriber implements Observer {
    final StatisticsReporter reporter;
    ClickStatSubscriber(StatisticsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        SampleResult result = (SampleResult)o;
        handleResult(result);
    }

    public void handleResult(SampleResult result) {
    }

    @Override
    public void onError(Throwable e) {


    }

    @Override
    public void onComplete() {

    }
}
