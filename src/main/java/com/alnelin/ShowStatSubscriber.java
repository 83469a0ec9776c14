/*
 * Receives the reply to a like-show report. Each item is cast to SampleResult and passed to the
 * empty handleResult, and subscription, errors and completion are ignored too, so a failed report
 * leaves no trace.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class ShowStatSubscriber implements Observer {
    final StatisticsReporter reporter;
    ShowStatSubscriber(StatisticsReporter reporter) {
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
