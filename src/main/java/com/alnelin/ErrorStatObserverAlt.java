/*
 * Handles results the same way as ErrorStatObserver, but StatsReporter uses it for category stats.
 * A result whose code is 0 logs the "statistical_error" analytics event, and everything else,
 * including errors, is dropped.
 */
package com.alnelin;

import com.alnelin.movie.AppContext;
import com.alnelin.movie.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ErrorStatObserverAlt implements Observer {
    final StatsReporter owner;

    ErrorStatObserverAlt(StatsReporter statsReporter) {
        this.owner = statsReporter;
    }

    @Override // io.reactivex.Observer
    public void onNext(Object obj) {
        // A result of another type fails the cast with ClassCastException.
        handleResult((SampleResult) obj);
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResult(SampleResult sampleResult) {
        if (sampleResult == null) {
            return;
        }
        if (sampleResult.getCode() == 0) {
            // The event is recorded against the application instance, not against any activity.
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
