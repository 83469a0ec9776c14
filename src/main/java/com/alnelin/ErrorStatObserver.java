/*
 * Observes the result of a channel stats request and logs a "statistical_error" analytics event
 * whenever the server's code is 0; subscription, completion and errors are ignored.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorStatObserver implements Observer {
    final StatsReporter owner;

    ErrorStatObserver(StatsReporter statsReporter) {
        this.owner = statsReporter;
    }

    @Override // io.reactivex.Observer
    public void onNext(Object obj) {
        // Each emitted item is cast to SampleResult, so an item of another type throws
        // ClassCastException.
        handleResult((SampleResult) obj);
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResult(SampleResult sampleResult) {
        if (sampleResult == null) {
            return;
        }
        // Only code 0 triggers the event; any other code is ignored.
        if (sampleResult.getCode() == 0) {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
        }
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable th) {
    }
}
