/*
 * Casts each emitted item to SampleResult and passes it to an onResult that does nothing. It also
 * ignores subscription, errors and completion, so the request's reply has no effect.
 */
package com.alnelin;

import com.alnelin.movie.bean.SampleResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EmptySampleObserverB implements Observer {
    final StatisticsReporter owner;

    EmptySampleObserverB(StatisticsReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object obj) {
        SampleResult result = (SampleResult) obj;
        onResult(result);
    }

    @Override
    public void onComplete() {

    }

    public void onResult(SampleResult result) {

    }
}
